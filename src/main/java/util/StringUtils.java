package util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Static string helpers for null or blank checks, trimming, joining list items and formatting a
 * date and time for display.
 */
public class StringUtils
{

    public static boolean isNullOrEmpty(String item)
    {
        // Whitespace-only input counts as empty here, unlike isStringNotNullAndNotEmpty, which
        // treats "  " as non-empty.
        return item == null || item.trim().equals("");
    }

    public static String removeFirstWordCombineRest(String updateName)
    {
        // Removes everything up to the first space, then removes all whitespace: "Sugar Ray
        // Leonard" gives "RayLeonard". With no space the index is -1, so the whole string is kept.
        int position = updateName.trim().indexOf(' ');
        updateName = updateName.substring(position + 1);
        updateName = updateName.replaceAll("\\s","");
        return updateName;
    }

    public static String trim(String item)
    {
        return item.trim();
    }

    public static String spaceBetweenTwoWords(String first, String second)
    {
        return first.trim() + " " + second.trim();
    }

    public static String arrayToString(ArrayList array)
    {
        StringBuilder str = new StringBuilder();
        // Every item is followed by a comma, so two items give "[a,b,]", and an empty list gives
        // "[]".
        for (int i=0; i < array.size(); i++) {
            str.append(array.get(i));
            str.append(",");
        }

        return "[" + str.toString() + "]";
    }

    public static String generateDateTimeDisplayString(Date date)
    {
        String dateString = new SimpleDateFormat("dd-MM-yyyy").format(date);

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);

        // Starts with a newline and pads each time field to two digits, so hour 9, minute 5 and
        // second 3 appear as 09:05:03 after the day-month-year date.
        return "\n" + dateString + " " + (hour < 10 ? "0" + hour: hour) + ":" + (minute < 10 ? "0" + minute: minute) + ":" + (second < 10 ? "0" + second: second);
    }

    public static boolean isStringNotNullAndNotEmpty(String string) {
        return string != null && !string.isEmpty();
    }
}
