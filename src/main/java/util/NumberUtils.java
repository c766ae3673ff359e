package util;

import java.util.List;

/**
 * Percentage, rounding and formatting helpers for round statistics. generateRoundInfo builds the
 * text listing how many users scored a round for each fighter, adding a third line for an even
 * round only when the two percentages leave part of 100 unaccounted for.
 */
public class NumberUtils
{
    public static double getPercentageAsTotal(double wonRounds, double totalRounds)
    {
        // Rounds to the nearest whole percent yet returns a double, so 2 of 3 gives 67.0; zero of
        // zero gives NaN, which Math.round turns into 0.
        return Math.round((wonRounds/totalRounds)*100);
    }

    public static int getIntPercentageAsTotal(double wonRounds, double totalRounds)
    {
        return (int)Math.round((wonRounds/totalRounds)*100);
    }

    public static int roundNumber(double number) { return (int)Math.round(number); }

    public static int[] toIntArray(List<Integer> list){
        int[] ret = new int[list.size()];
        int i = 0;
        for (Integer e : list)
            ret[i++] = e;
        return ret;
    }

    public static String generateRoundInfo(int f1Percentage, int f2Percentage, double totalEntries, int f1Users, int f2Users, String fighter1, String fighter2)
    {
        double remainingPercentage = 0;
        double remainingUsers = 0;
        String remainingString = "";

        // For example, 45% and 40% leave 15% even; with 100 entries and 45 plus 40 users, 15 users
        // are listed as even.
        if (f1Percentage + f2Percentage < 100)
        {
            remainingPercentage = 100 - (f1Percentage + f2Percentage);
            remainingUsers = (Math.round(totalEntries) - (f1Users + f2Users));
            remainingString = " \n" + roundNumber(remainingUsers) + " users (" + roundNumber(remainingPercentage) + "%) had it even";

        }

        // The trailing space after "winning" comes before the newline that starts the second
        // fighter's line.
        String f1String = f1Users + " users (" + f1Percentage + "%) had " + fighter1 + " winning ";
        String f2String = "\n" + f2Users + " users (" + f2Percentage + "%) had " + fighter2 + " winning";

        return f1String + f2String + remainingString;
    }
}
