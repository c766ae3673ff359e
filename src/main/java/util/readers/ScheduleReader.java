/*
 * Fetches the page at a URL with Jsoup, turns its time, loc, fighter1, fighter2, rounds and weight
 * elements into Fight objects, then notifies the callback. Callers build the reader with a
 * callback, call getSchedule, and read getFights once showReaderContent fires. Fights accumulate
 * in one list across calls, since nothing clears it.
 */
package util.readers;

import java.util.ArrayList;

import model.Fight;
import model.interfaces.NorleMexCallback;

import org.jsoup.Jsoup;
import org.jsoup.select.Elements;

public class ScheduleReader {

    /**
     * Filled by getSchedule and handed out as-is by getFights.
     */
    ArrayList<Fight> fightArray = new ArrayList<>();
    NorleMexCallback norleMexCallback;

    public ScheduleReader(NorleMexCallback norleMexCallback) {
        this.norleMexCallback = norleMexCallback;
    }

    public void getSchedule(String url) {
        try {
            // The comma selector returns matches in document order, which the pairing with each
            // following weight element depends on.
            Elements elements = Jsoup.connect(url).get().select("time,loc,fighter1,fighter2,rounds,weight");
            // Values are not reset after a fight, so a field missing from the next fight keeps the
            // previous fight's value.
            String fighter1 = "";
            String fighter2 = "";
            String time = "";
            String loc = "";
            String rounds = "";
            String weight;
            // A "weight" element closes each fight; the values seen before it belong to that fight
            for (int i = 0; i < elements.size(); i++) {
                if (elements.get(i).tagName().equals("loc")) {
                    loc = elements.get(i).text();
                }
                if (elements.get(i).tagName().equals("time")) {
                    time =   elements.get(i).text();
                }
                if (elements.get(i).tagName().equals("fighter1")) {
                    fighter1 = elements.get(i).text();
                }
                if (elements.get(i).tagName().equals("fighter2")) {
                    fighter2 = elements.get(i).text();
                }
                if (elements.get(i).tagName().equals("rounds")) {
                    rounds = elements.get(i).text();
                }
                if (elements.get(i).tagName().equals("weight")) {
                    weight = elements.get(i).text();
                    fightArray.add(new Fight(fighter1, fighter2, time, loc, rounds, weight));
                }
            }
        } catch (
            Exception e) {
            // Network or parse errors are only printed, never rethrown.
            e.printStackTrace();
        } finally {
            // Runs once, after every fight is parsed or after a failure, so the caller stops
            // waiting; fights added before the error stay in the list.
            norleMexCallback.showReaderContent();
        }
    }
    /**
     * Returns the live list, so callers see later additions.
     */
    public ArrayList<Fight> getFights (){
        return fightArray;
    }

}
