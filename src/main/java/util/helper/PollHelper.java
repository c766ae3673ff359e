/*
 * Stores one poll prediction per Parse "Poll" row and tallies the stored predictions for a fight.
 * The four vote counts and the total go to PredictActivity.updatePoll once the background query
 * returns.
 */
package util.helper;

import activity.PredictActivity;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.List;

public class PollHelper {

        /**
         * Tallies reset by each getPoll call and filled by its callback.
         */
        double f1koVotes, f2koVotes, f1PointsVotes, f2PointsVotes, entries;

        PredictActivity predictActivity;

        public PollHelper(PredictActivity predictActivity){

            this.predictActivity = predictActivity;
        }

    public void addPoll(String fight, String prediction){

        final ParseObject parseObject = new ParseObject("Poll");
        parseObject.put("fight", fight);
        parseObject.put("prediction", prediction);
        parseObject.saveInBackground();

    }

    public void getPoll(String fight){


        // Reset before querying so a second call does not add to the previous fight's counts.
        f1koVotes = 0;
        f2koVotes = 0;
        f1PointsVotes = 0;
        f2PointsVotes = 0;
        entries = 0;


        ParseQuery<ParseObject> query = new ParseQuery<>("Poll");
        query.orderByDescending("createdAt");
        // Only the 1000 newest rows are counted, so entries never exceeds 1000.
        query.setLimit(1000);
        query.whereEqualTo("fight", fight);
        query.findInBackground(new FindCallback<ParseObject>() {
            public void done(List<ParseObject> scoreList, ParseException e) {
                if (e == null) {
                    for (ParseObject s : scoreList) {

                        // Every row counts toward entries, but only the four exact strings add a
                        // vote; e.g. rows "f1ko", "f1ko", "f2points" give f1koVotes 2,
                        // f2PointsVotes 1, entries 3.
                        entries++;

                        String prediction = s.getString("prediction");

                        if(prediction.equals("f1ko")){f1koVotes++;}
                        if(prediction.equals("f2ko")){f2koVotes++;}
                        if(prediction.equals("f1points")){f1PointsVotes++;}
                        if(prediction.equals("f2points")){f2PointsVotes++;}

                    }

                    predictActivity.updatePoll(f1koVotes, f2koVotes, f1PointsVotes, f2PointsVotes, entries);

                }
            }
        });
    }

}
