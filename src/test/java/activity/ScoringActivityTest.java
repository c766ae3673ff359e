/*
 * Tests the scorecard screen opened from the schedule. scoreFirstFight and button are shared with
 * other test classes: the first launches as a given email and opens the first upcoming fight, and
 * the second finds one fighter's score button in one round. Without a stored continent the first
 * scoring shows a continent prompt, which chooseContinent answers by index. One test checks that a
 * Box row is saved, updated in place and given a message. The other checks the score cycle, the
 * opponent's automatic 9, the order rule for rounds and that the prompt is not shown again once a
 * continent is stored.
 */
package activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.Button;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.norlemex.boxing.android.R;
import com.parse.ParseObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import util.helper.Logger;

@RunWith(RobolectricTestRunner.class)
public class ScoringActivityTest {

    @After
    public void reset() throws Exception {
        AppRun.reset();
    }

    /** Opens the scorecard of the first upcoming fight, as a tap on its card does. */
    static ScoringActivity scoreFirstFight(String email) throws Exception {
        ScheduleActivity schedule = AppRun.launch(email, "Judge");
        RecyclerView fights = schedule.findViewById(R.id.fightScheduleRecyclerView);
        AppRun.tap(AppRun.row(fights, 0).findViewById(R.id.fightScheduleCardView));
        return AppRun.open(ScoringActivity.class, AppRun.started());
    }

    static Button button(ScoringActivity scoring, int round, int fighter) throws Exception {
        RecyclerView rounds = scoring.findViewById(R.id.userScorecardRecyclerView);
        // Round is the 0-based row position; any fighter value other than 1 selects fighter 2.
        return AppRun.row(rounds, round).findViewById(fighter == 1 ? R.id.fighter1Score : R.id.fighter2Score);
    }


    private static void chooseContinent(int index) {
        MaterialDialog prompt = (MaterialDialog) ShadowDialog.getLatestDialog();
        prompt.setSelectedIndex(index);
        prompt.getActionButton(DialogAction.POSITIVE).performClick();
        // Idling after confirming lets the chosen continent be stored before the caller asserts on
        // it.
        AppRun.idle();
    }

    @Test
    public void aScoredFightIsSavedThenUpdatedWithItsMessage() throws Exception {
        final ScoringActivity scoring = scoreFirstFight("scorer@example.com");
        // Index 4 in the prompt stores Asia.
        chooseContinent(4);
        assertEquals("Asia", new Logger(scoring).getContinent());
        assertEquals("Reyes", AppRun.text(scoring, R.id.title));
        assertEquals("Silva", AppRun.text(scoring, R.id.date));
        // The scorecard offers 12 rounds.
        assertEquals(12, scoring.<RecyclerView>findViewById(R.id.userScorecardRecyclerView).getAdapter().getItemCount());

        // One tap gives fighter 1 a 10, and the opponent is set to 9 automatically.
        AppRun.tap(button(scoring, 0, 1));
        assertEquals("10", AppRun.text(scoring, R.id.f1Score));
        assertEquals("9", AppRun.text(scoring, R.id.f2Score));
        AppRun.waitFor("the saved card", () -> AppRun.rows("Box", "email", "scorer@example.com").size() == 1);
        ParseObject saved = AppRun.rows("Box", "email", "scorer@example.com").get(0);
        assertEquals("Reyes Silva", saved.getString("fight"));
        assertEquals(10, saved.getInt("score"));
        assertEquals(9, saved.getInt("score2"));
        // Each fighter's 12 round scores are stored as text, with a comma after every value,
        // including the last.
        assertEquals("[10,0,0,0,0,0,0,0,0,0,0,0,]", saved.getString("f1Score"));
        assertEquals("[9,0,0,0,0,0,0,0,0,0,0,0,]", saved.getString("f2Score"));
        assertEquals("Judge", saved.getString("username"));
        assertEquals("Asia", saved.getString("continent"));

        // Fighter 2 takes round 2 at 10 and fighter 1 gets 9, so score2 becomes 9+10 = 19 on the
        // same row id; the count of 1 shows no second row was made.
        AppRun.tap(button(scoring, 1, 2));
        final String id = saved.getObjectId();
        AppRun.waitFor("the updated card", () -> AppRun.rows("Box", "objectId", id).get(0).getInt("score2") == 19);
        assertEquals(1, AppRun.rows("Box", "email", "scorer@example.com").size());

        Toolbar toolbar = scoring.findViewById(R.id.toolbar);
        AppRun.tap(toolbar.getMenu().findItem(R.id.action_msg).getActionView());
        MaterialDialog messagePrompt = (MaterialDialog) ShadowDialog.getLatestDialog();
        messagePrompt.getInputEditText().setText("Close fight, Silva's jab won round 2");
        messagePrompt.getActionButton(DialogAction.POSITIVE).performClick();
        // A check mark shows that a message is attached.
        assertEquals("\u2713", AppRun.text(scoring, R.id.message_notification_text));
        scoring.onBackPressed();
        // The message reaches the saved card only after back is pressed, so the test polls for it.
        AppRun.waitFor("the message on the card", () -> "Close fight, Silva's jab won round 2".equals(AppRun.rows("Box", "objectId", id).get(0).getString("result")));
        assertTrue(scoring.isFinishing());
    }

    @Test
    public void scoresCycleTheOpponentGetsNineAndRoundsGoInOrder() throws Exception {
        ScoringActivity scoring = scoreFirstFight("rules@example.com");
        chooseContinent(0);

        // Repeated taps count down from 10 to 5 and then wrap to 10.
        String[] cycle = {"10", "9", "8", "7", "6", "5", "10"};
        for (String expected : cycle) {
            AppRun.tap(button(scoring, 0, 2));
            assertEquals(expected, button(scoring, 0, 2).getText().toString());
        }
        // Fighter 1 got 9 when fighter 2 was first set to 10 and keeps it through the cycle.
        assertEquals("9", button(scoring, 0, 1).getText().toString());
        AppRun.tap(button(scoring, 0, 1));
        // Fighter 1 moves from 9 to 8; fighter 2 stays at 10, so fighter 1's total is 8.
        assertEquals("8", button(scoring, 0, 1).getText().toString());
        assertEquals("10", button(scoring, 0, 2).getText().toString());
        assertEquals("8", AppRun.text(scoring, R.id.f1Score));

        AppRun.tap(button(scoring, 2, 1));
        // Round index 2 cannot be scored while index 1 is empty: the button stays 0, the message
        // is shown and fighter 2's total stays 10.
        assertEquals("0", button(scoring, 2, 1).getText().toString());
        assertTrue(AppRun.shows(scoring, "Please score the previous round(s) first"));
        assertEquals("10", AppRun.text(scoring, R.id.f2Score));

        int dialogs = ShadowDialog.getShownDialogs().size();
        // A second open with the same email must show no new dialog, because the continent is
        // already stored.
        scoreFirstFight("rules@example.com");
        assertEquals("with a continent stored there is no prompt", dialogs, ShadowDialog.getShownDialogs().size());
    }
}
