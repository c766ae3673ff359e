/*
 * Tests the average scorecard that ScoringActivity shows for a fight. Box rows are seeded through
 * AppRun.card, the average is opened from a schedule row, and the test checks the totals, each
 * round's split, the per-round info dialog, the continent filter and the list of all cards. Other
 * cases cover a failed average, which shows a notice and shares nothing, and an average opened
 * from the scoring screen, which carries the fight name in the "average" extra.
 */
package activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.norlemex.boxing.android.R;
import com.parse.ParseObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AverageScorecardTest {

    @After
    public void reset() throws Exception {
        AppRun.reset();
    }

    /**
     * The toolbar title, such as "3 Entries", is the sign the tests wait on to know that an
     * average has loaded.
     */
    private static String title(ScoringActivity average) {
        return String.valueOf(((Toolbar) average.findViewById(R.id.toolbar)).getTitle());
    }

    /**
     * Picks a row of the continent dialog by position. In these tests, row 5 filters to Asia and
     * row 0 brings back every entry.
     */
    private static void chooseContinent(ScoringActivity average, final int index) throws Exception {
        AppRun.choose(average, R.id.action_location);
        final MaterialDialog prompt = (MaterialDialog) ShadowDialog.getLatestDialog();
        AppRun.tap(AppRun.row(prompt.getRecyclerView(), index));
    }

    @Test
    public void theAverageButtonShowsTheFightsAverageByContinentAndItsCards() throws Exception {
        // Three cards for one fight. Round one goes to the first fighter on card a, to the second
        // on card b, and is even on card c. Round two goes to the first fighter on cards a and b
        // and to the second on card c. That gives the 67/33 split for round two and the one-each
        // split for round one.
        AppRun.card("a@example.com", "Hart Okafor", "Asia", "[10,10]", "[9,9]");
        AppRun.card("b@example.com", "Hart Okafor", "Europe", "[9,10]", "[10,9]");
        AppRun.card("c@example.com", "Hart Okafor", "Asia", "[10,9]", "[10,10]");
        ScheduleActivity schedule = AppRun.launch("fan@example.com", "Fan");
        RecyclerView fights = schedule.findViewById(R.id.fightScheduleRecyclerView);
        AppRun.tap(AppRun.row(fights, 1).findViewById(R.id.avgButton));
        final ScoringActivity average = AppRun.open(ScoringActivity.class, AppRun.started());

        AppRun.waitFor("the average", () -> title(average).equals("3 Entries"));
        // the rounds' averages (10 and 10 for Hart, 10 and 9 for Okafor) add up to the totals shown
        assertEquals("20", AppRun.text(average, R.id.f1Score));
        assertEquals("19", AppRun.text(average, R.id.f2Score));
        RecyclerView rounds = average.findViewById(R.id.userScorecardRecyclerView);
        assertEquals(2, rounds.getAdapter().getItemCount());
        View round2 = AppRun.row(rounds, 1);
        assertEquals("10", ScoringActivityTest.button(average, 1, 1).getText().toString());
        // Round two: two of three cards favour the first fighter (67%) and one favours the second
        // (33%).
        assertEquals(67, round2.<ProgressBar>findViewById(R.id.progressBar).getProgress());
        assertEquals(33, round2.<ProgressBar>findViewById(R.id.progressBar2).getProgress());

        AppRun.tap(AppRun.row(rounds, 0));
        String info = ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
        // Each outcome of round one comes from one card out of three; the three shown shares add
        // up to 100.
        assertEquals("1 users (33%) had Hart winning \n1 users (33%) had Okafor winning \n1 users (34%) had it even", info);

        chooseContinent(average, 5);
        AppRun.waitFor("the Asian average", () -> title(average).equals("2 Entries (Asia)"));
        // Asia keeps only cards a and c. In round one, card a favours the first fighter and card c
        // is even, so the first fighter gets 1 of 2, which is 50%.
        assertEquals(50, AppRun.row(rounds, 0).<ProgressBar>findViewById(R.id.progressBar).getProgress());
        chooseContinent(average, 0);
        AppRun.waitFor("every entry again", () -> title(average).equals("3 Entries"));

        // Opens the list of every card of this fight; the wait passes once all three seeded cards
        // are shown.
        AppRun.choose(average, R.id.action_certain);
        final ScorecardListActivity all = AppRun.open(ScorecardListActivity.class, AppRun.started());
        assertEquals("View All", ((Toolbar) all.findViewById(R.id.toolbar)).getTitle());
        final RecyclerView cards = all.findViewById(R.id.scorecardSummaryRecyclerView);
        AppRun.waitFor("the fight's cards", () -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 3);
    }

    @Test
    public void aFailedAverageShowsANoticeAndSharesNothing() throws Exception {
        // a row without totals makes the backend's average function fail
        ParseObject broken = new ParseObject("Box");
        // The row has only a fight name and no scores.
        broken.put("fight", "Hart Okafor");
        broken.save();
        ScheduleActivity schedule = AppRun.launch("fan@example.com", "Fan");
        RecyclerView fights = schedule.findViewById(R.id.fightScheduleRecyclerView);
        AppRun.tap(AppRun.row(fights, 1).findViewById(R.id.avgButton));
        final ScoringActivity average = AppRun.open(ScoringActivity.class, AppRun.started());

        AppRun.waitFor("the notice", () -> AppRun.shows(average, "No average scorecard right now"));
        AppRun.choose(average, R.id.action_share);
        // Null means choosing Share started no activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void averageFromTheScoringScreenAsksForThatFight() throws Exception {
        ScoringActivity scoring = ScoringActivityTest.scoreFirstFight("judge@example.com");
        AppRun.choose(scoring, R.id.action_avg);
        final ScoringActivity average = AppRun.open(ScoringActivity.class, AppRun.started());
        assertEquals("Reyes Silva", average.getIntent().getStringExtra("average"));
        // Only the suffix is checked because the number of entries depends on the cards saved for
        // that fight.
        AppRun.waitFor("the average", () -> title(average).endsWith(" Entries"));
        assertTrue(average.findViewById(R.id.userScorecardRecyclerView).isShown());
    }
}
