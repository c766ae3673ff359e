/*
 * Covers the prediction screen for a fight chosen on the schedule. Poll rows seeded through vote
 * set the counts and percentages shown. One tap casts a vote that is saved at once and blocks a
 * second vote on the same fight. Sharing offers the chosen prediction, and the fight list switches
 * to another fight's poll. The second test hides the schedule feed, so the fight list comes up
 * empty.
 */
package activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.norlemex.boxing.android.R;
import com.parse.ParseObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PredictActivityTest {

    @After
    public void reset() throws Exception {
        AppRun.reset();
    }

    /**
     * Saves one Poll row holding the fight name and a prediction key; the keys match the option
     * view ids whose text shows their counts.
     */
    private static void vote(String fight, String prediction) throws Exception {
        ParseObject poll = new ParseObject("Poll");
        poll.put("fight", fight);
        poll.put("prediction", prediction);
        poll.save();
    }


    @Test
    public void thePollOfTheChosenFightIsShownAndTakesOneVote() throws Exception {
        // Three f1ko votes and one f2points vote give 3 of 4 = 75% and 1 of 4 = 25%, the values
        // the assertions below read.
        vote("Ana Costa Mia Lund", "f1ko");
        vote("Ana Costa Mia Lund", "f1ko");
        vote("Ana Costa Mia Lund", "f1ko");
        vote("Ana Costa Mia Lund", "f2points");
        ScheduleActivity schedule = AppRun.launch("fan@example.com", "Fan");
        RecyclerView fights = schedule.findViewById(R.id.fightScheduleRecyclerView);
        ((SearchView) ((Toolbar) schedule.findViewById(R.id.toolbar)).getMenu().findItem(R.id.fight_filter).getActionView()).setQuery("costa", false);
        // Idling lets the search filter apply before row 0 is read, so row 0 is the fight that
        // matches the query.
        AppRun.idle();
        AppRun.tap(AppRun.row(fights, 0).findViewById(R.id.predictButton));
        final PredictActivity predict = AppRun.open(PredictActivity.class, AppRun.started());

        AppRun.waitFor("the poll", () -> AppRun.text(predict, R.id.f1ko).equals("Costa KO/TKO 3 votes (75%)"));
        assertEquals("Lund Decision 1 votes (25%)", AppRun.text(predict, R.id.f2points));
        // The progress bar holds the same 75 as the percentage text.
        assertEquals(75, predict.<ProgressBar>findViewById(R.id.f1koProgress).getProgress());
        ListView list = predict.findViewById(R.id.listView);
        // The list offers 3 fights, the same number the upcoming schedule shows.
        assertEquals(3, list.getAdapter().getCount());

        AppRun.tap(predict.findViewById(R.id.f1ko));
        assertEquals("Vote cast, share it?", ShadowToast.getTextOfLatestToast());
        // With the new vote the count is 4 of 5 = 80%, shown at once without waiting for the
        // backend.
        assertEquals("Costa KO/TKO 4 votes (80%)", AppRun.text(predict, R.id.f1ko));
        // The 4 seeded rows plus this vote make 5.
        AppRun.waitFor("the vote on the backend", () -> AppRun.rows("Poll", "fight", "Ana Costa Mia Lund").size() == 5);
        AppRun.tap(predict.findViewById(R.id.f2ko));
        assertEquals("Already voted on this fight!", ShadowToast.getTextOfLatestToast());
        // A tap on a different option of the same fight is refused, and the backend count stays at
        // 5.
        assertEquals(5, AppRun.rows("Poll", "fight", "Ana Costa Mia Lund").size());

        AppRun.choose(predict, R.id.action_share);
        Intent share = AppRun.offered();
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("I voted for Costa to beat Lund by KO/TKO"));

        // Position 0 switches to a fight with no seeded votes, so its decision option reads 0
        // votes and 0%.
        list.performItemClick(null, 0, 0);
        AppRun.waitFor("the other poll", () -> AppRun.text(predict, R.id.f1ko).startsWith("Reyes KO/TKO "));
        assertEquals("Silva Decision 0 votes (0%)", AppRun.text(predict, R.id.f2points));
    }

    @Test
    public void aFailedScheduleLoadLeavesNoFightToPredict() throws Exception {
        final ScheduleActivity schedule = AppRun.launch("fan@example.com", "Fan");
        final RecyclerView fights = schedule.findViewById(R.id.fightScheduleRecyclerView);
        // The predict button is tapped while the schedule is still loaded, before the feed is
        // hidden.
        AppRun.tap(AppRun.row(fights, 2).findViewById(R.id.predictButton));
        // from now on the server answers the feed with 404 (a folder hides it)
        File feed = new File("target/stub-data/raw.githubusercontent.com/example-user/FingerCarRace/gh-pages/UpcomingFights");
        feed.mkdirs();
        try {
            PredictActivity predict = AppRun.open(PredictActivity.class, AppRun.started());
            final ListView list = predict.findViewById(R.id.listView);
            // A failed load must still set an adapter, only an empty one.
            AppRun.waitFor("the empty list", () -> list.getAdapter() != null);
            assertEquals(0, list.getAdapter().getCount());

            schedule.onRefresh();
            // Refreshing the schedule under the same failure must empty its list and hide
            // schedule.avi.
            AppRun.waitFor("the schedule to stop loading", () -> fights.getAdapter().getItemCount() == 0 && !schedule.avi.isShown());
        } finally {
            feed.delete();
        }
    }
}
