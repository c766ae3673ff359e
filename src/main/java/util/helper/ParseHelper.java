/*
 * Saves new users, scorecards and log lines to the Parse backend, updates a scorecard found by its
 * object id, and fetches a start message. Every network call runs in the background, so results
 * reach the caller only through callbacks. The saved scorecard's id lands in scorecardUpdateID for
 * getScorecardUpdateID, and the start message goes to the NorleMexCallback.
 */
package util.helper;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.SaveCallback;

import java.util.List;

import model.interfaces.NorleMexCallback;

import util.Constants;

public class ParseHelper {

    /**
     * Object id of the last scorecard that addScorecard saved successfully; stays empty until that
     * save's callback runs, and a failed save leaves the previous value.
     */
    private String scorecardUpdateID = "";

    public void addInfo(String email){

        ParseObject object = new ParseObject("NewAndroidUsers");

        object.put("email", email);

        object.saveInBackground();

    }

    public void addScorecard(String fight, int f1Total, int f2Total, String f1Scores, String f2Scores, String message, String email, String username, String continent){

        final ParseObject parseObject = new ParseObject("Box");

        parseObject.put("score", f1Total);
        parseObject.put("score2", f2Total);
        parseObject.put("fight", fight);
        parseObject.put("f1Score", f1Scores);
        parseObject.put("f2Score", f2Scores);
        parseObject.put("result", message);
        parseObject.put("email", email);
        parseObject.put("username", username);
        parseObject.put("continent", continent);

        // The object id exists only after the server accepts the save, hence reading it inside the
        // callback.
        parseObject.saveInBackground(new SaveCallback() {
            @Override
            public void done(ParseException e) {
                if(e == null){

                   scorecardUpdateID = parseObject.getObjectId();

                }
            }
        });

    }

    public void updateScorecard(final String fightFinal, final int f1TotalFinal, final int f2TotalFinal, final String f1ScoreFinal,
                                final String f2ScoreFinal, final String messageFinal, final String emailFinal,
                                final String usernameFinal, final String updateID, final String continentFinal){

        ParseQuery<ParseObject> query = new ParseQuery<>("Box");
        query.addDescendingOrder("createdAt");

        query.whereEqualTo("objectId", updateID);

        query.findInBackground(new FindCallback<ParseObject>() {
            public void done(List<ParseObject> scoreList, ParseException e) {
                if (e == null) {
                    for (ParseObject s : scoreList) {

                        // Re-checks the id so only the requested row is modified.
                        if(s.getObjectId().equals(updateID)){
                            try {
                                s.put("score", f1TotalFinal);
                                s.put("score2", f2TotalFinal);
                                s.put("fight", fightFinal);
                                s.put("f1Score", f1ScoreFinal);
                                s.put("f2Score", f2ScoreFinal);
                                s.put("result", messageFinal);
                                s.put("email", emailFinal);
                                s.put("username", usernameFinal);
                                s.put("continent", continentFinal);
                                // saveEventually queues the change and sends it once the server
                                // can be reached.
                                s.saveEventually();

                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }

                    }

                }
            }
        });
    }

    public void logEvent(String event, String email, String username, int opened){

        String log = event + " " + email + " " + username + " " + opened + " " + Constants.platform;

        final ParseObject parseObject = new ParseObject("MOTD");
        parseObject.put("log", log);
        parseObject.saveInBackground();

    }

    public String getStartMessage(final NorleMexCallback reader){

        // One-element array so the anonymous callback can assign the message.
        final String[] message = {""};

        ParseQuery<ParseObject> query = new ParseQuery<>("MOTDAndroid");
        query.setLimit(1);
        query.whereEqualTo("objectId", "V9IokhkRTX");
        query.findInBackground(new FindCallback<ParseObject>() {
            public void done(List<ParseObject> startList, ParseException e) {
                if (e == null) {
                    for (ParseObject x : startList) {
                        // With setLimit(1) the loop runs at most once; the last row read wins.
                        message[0] = x.getString("message");
                    }

                    // Called only when the query succeeds; on error the reader gets nothing.
                    reader.setTodaysMessage(message[0]);

                }
            }
        });
        // Returns whatever message[0] holds when the method exits; findInBackground does not wait,
        // so the fetched text is delivered through reader.setTodaysMessage.
        return message[0];
    }

    public String getScorecardUpdateID(){

        return scorecardUpdateID;

    }

}
