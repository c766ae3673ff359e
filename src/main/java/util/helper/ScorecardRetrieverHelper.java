/*
 * Loads scorecards from the Parse "Box" class into a list of BoxingScorecard objects for
 * ScorecardListActivity, and deletes one by object id. Each fetch replaces the list, runs the
 * query in the background, converts every returned row and then calls loadFights. That call is the
 * point at which getScorecards() holds the new results. A fetch of the user's own scorecards also
 * sets the stored purchase flag when any of them is marked purchased.
 */
package util.helper;

import activity.ScorecardListActivity;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import model.BoxingScorecard;

public class ScorecardRetrieverHelper {

    /**
     * Replaced, not cleared, at the start of each fetch, so a reference taken before a fetch keeps
     * the old cards.
     */
    private ArrayList<BoxingScorecard> scorecards;
    public Logger logger;
    public ArrayList<Date> time;
    ScorecardListActivity scorecardListActivity;

    public ScorecardRetrieverHelper(ScorecardListActivity scorecardListActivity){

        this.scorecardListActivity = scorecardListActivity;
         logger = new Logger(scorecardListActivity);
        scorecards = new ArrayList<>();

    }

    public void getScorecards(final boolean searchForEmail){

        scorecards = new ArrayList<>();

        ParseQuery<ParseObject> query = new ParseQuery<>("Box");
        query.orderByDescending("createdAt");
        query.setLimit(1000);
        // Filters by the email stored in Logger when searching for the user's own cards.
        if(searchForEmail) query.whereEqualTo("email", logger.getEmail());


        query.findInBackground(new FindCallback<ParseObject>() {
            public void done(List<ParseObject> scoreList, ParseException e) {
                if (e == null) {
                    for (ParseObject s : scoreList) {

                        BoxingScorecard card = new BoxingScorecard();

                        card.setFightName(s.getString("fight"));

                        // Fighter names are the first two space-separated words of the fight name,
                        // e.g. "Lee Ross" gives "Lee" and "Ross".
                        card.setFighter1(s.getString("fight").trim().split(" ")[0]);
                        card.setFighter2(s.getString("fight").trim().split(" ")[1]);
                        card.setFighter1TotalScore(s.getInt("score"));
                        card.setFighter2TotalScore(s.getInt("score2"));

                        card.setFighter1RoundByRoundScores(translateArray(s.getString("f1Score")));
                        card.setFighter2RoundByRoundScores(translateArray(s.getString("f2Score")));

                        // The round count comes from fighter 1's array length only.
                        card.setRounds(card.getFighter1RoundByRoundScores().length);

                        card.setMessage(s.getString("result"));
                        card.setUsername(s.getString("username"));

                        // Only sets the flag to true; a fetch never clears it.
                        if(s.getBoolean("purchased") && searchForEmail) logger.setHasPurchased(true);

                        card.setId(s.getObjectId());

                        card.setDate(s.getCreatedAt());

                        scorecards.add(card);

                    }

                    scorecardListActivity.loadFights();

                }
            }
        });
    }

    /**
     * Turns stored text like "[10,9,10]" into {10, 9, 10} by stripping the brackets and splitting
     * on commas.
     */
    private int[] translateArray(String prelim){

        String[] temp = prelim.replaceAll("\\[", "").replaceAll("\\]", "").split(",");

        int[] arrayOfNumbers = new int[temp.length];

        for(int i = 0; i < temp.length; i++){

            try {

                // A piece that does not parse stays 0, e.g. "[10, 9]" gives {10, 0} because " 9"
                // has a leading space, and an empty string gives {0}.
                arrayOfNumbers[i] = Integer.parseInt(temp[i]);
            }
            catch(NumberFormatException e){

            }
        }

        return arrayOfNumbers;
    }

    public void getCertainScorecards(String fightName){

        // Same conversion as getScorecards, filtered by fight name and without touching the
        // purchase flag.
        scorecards = new ArrayList<>();

        ParseQuery<ParseObject> query = new ParseQuery<>("Box");
        query.orderByDescending("createdAt");
        query.setLimit(1000);
        query.whereEqualTo("fight", fightName);

        query.findInBackground(new FindCallback<ParseObject>() {
            public void done(List<ParseObject> scoreList, ParseException e) {
                if (e == null) {
                    for (ParseObject s : scoreList) {

                        BoxingScorecard card = new BoxingScorecard();

                        card.setFightName(s.getString("fight"));

                        card.setFighter1(s.getString("fight").trim().split(" ")[0]);
                        card.setFighter2(s.getString("fight").trim().split(" ")[1]);
                        card.setFighter1TotalScore(s.getInt("score"));
                        card.setFighter2TotalScore(s.getInt("score2"));

                        card.setFighter1RoundByRoundScores(translateArray(s.getString("f1Score")));
                        card.setFighter2RoundByRoundScores(translateArray(s.getString("f2Score")));

                        card.setRounds(card.getFighter1RoundByRoundScores().length);

                        card.setMessage(s.getString("result"));
                        card.setUsername(s.getString("username"));
                        card.setId(s.getObjectId());
                        card.setDate(s.getCreatedAt());

                        scorecards.add(card);

                    }

                    scorecardListActivity.loadFights();

                }
            }
        });
    }

    public void deleteScorecard(final String deleteID){

        ParseQuery<ParseObject> query = new ParseQuery<>("Box");
        query.addDescendingOrder("createdAt");

        // Matching on objectId returns at most the one row to remove.
        query.whereEqualTo("objectId", deleteID);

        query.findInBackground(new FindCallback<ParseObject>() {
            public void done(List<ParseObject> scoreList, ParseException e) {
                if (e == null) {
                    for (ParseObject s : scoreList) {

                        if(s.getObjectId().equals(deleteID)){
                            try {
                                // delete() is a blocking call, run here inside the callback; a
                                // failure is only printed.
                                s.delete();
                            } catch (ParseException e1) {
                                e1.printStackTrace();
                            }
                        }

                    }



                }
            }
        });
    }

    /**
     * Returns the current list, which holds the results of the latest fetch only once that fetch
     * has called loadFights.
     */
    public ArrayList<BoxingScorecard> getScorecards(){

        return scorecards;
    }
}
