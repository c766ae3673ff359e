/*
 * Tests the scorecard list reached from the drawer. Box rows are made with AppRun.card from an
 * email, fight name, continent and round scores for each fighter. openFromDrawer launches as a
 * given user, picks a drawer item and waits for the list. The first test lists only the user's own
 * cards, filters them, edits one and deletes one through a confirm dialog. The second opens
 * another user's card read-only, shows its message and average, and starts a blank scorecard of
 * the same fight with a long press. It then reloads the list.
 */
package activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.norlemex.boxing.android.R;
import com.parse.ParseObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScorecardListActivityTest {

    @After
    public void reset() throws Exception {
        AppRun.reset();
    }

    /**
     * Returns only after the adapter is set, so callers can read the count at once.
     */
    private static ScorecardListActivity openFromDrawer(String email, int item) throws Exception {
        ScheduleActivity schedule = AppRun.launch(email, "Viewer");
        schedule.<NavigationView>findViewById(R.id.nav_view).getMenu().performIdentifierAction(item, 0);
        final ScorecardListActivity list = AppRun.open(ScorecardListActivity.class, AppRun.started());
        AppRun.waitFor("the scorecards", () -> cards(list).getAdapter() != null);
        return list;
    }

    private static RecyclerView cards(ScorecardListActivity list) {
        return list.findViewById(R.id.scorecardSummaryRecyclerView);
    }

    /**
     * Reads the text of one view in the row at that position, binding the row first.
     */
    private static String row(ScorecardListActivity list, int position, int id) throws Exception {
        return AppRun.row(cards(list), position).<TextView>findViewById(id).getText().toString();
    }

    private static void search(ScorecardListActivity list, String query) {
        Toolbar toolbar = list.findViewById(R.id.toolbar);
        ((SearchView) toolbar.getMenu().findItem(R.id.coin_filter).getActionView()).setQuery(query, false);
        // Idling lets the filter apply before the caller reads the count.
        AppRun.idle();
    }

    @Test
    public void myScorecardsAreListedEditedAndDeleted() throws Exception {
        // Two cards use the signed-in email and one uses another email; only the first two should
        // be listed.
        AppRun.card("mine@example.com", "Cole Petrov", "Europe", "[10,9]", "[9,10]");
        AppRun.card("mine@example.com", "Sato Mendez", "Asia", "[10,10]", "[9,9]");
        AppRun.card("someone@example.com", "Sato Mendez", "Asia", "[9,9]", "[10,10]");

        final ScorecardListActivity list = openFromDrawer("mine@example.com", R.id.nav_my_scorecards);
        assertEquals(2, cards(list).getAdapter().getItemCount());
        assertEquals("My 2 Scorecards", ((Toolbar) list.findViewById(R.id.toolbar)).getTitle());
        // The row shows the fight name, then the totals 10+10 = 20 and 9+9 = 18.
        assertEquals("Sato Mendez 20-18", row(list, 0, R.id.fight_name));
        // Own cards carry no User line; only other users' cards do.
        assertFalse(row(list, 0, R.id.scorecard_info).contains("User:"));

        // An upper-case COLE finds one of the two cards.
        search(list, "COLE");
        assertEquals(1, cards(list).getAdapter().getItemCount());
        search(list, "");
        assertEquals(2, cards(list).getAdapter().getItemCount());

        AppRun.tap(AppRun.row(cards(list), 0));
        ScoringActivity editing = AppRun.open(ScoringActivity.class, AppRun.started());
        assertEquals("20", AppRun.text(editing, R.id.f1Score));
        assertEquals("10", ScoringActivityTest.button(editing, 1, 1).getText().toString());
        // That score was 10, so one tap cycles it to 9 and the total becomes 9+10 = 19, which the
        // backend wait checks.
        AppRun.tap(ScoringActivityTest.button(editing, 1, 1));
        // The wait also matches the email, because the other user's card has the same fight name.
        AppRun.waitFor("the edited card", () -> AppRun.rows("Box", "fight", "Sato Mendez").stream()
                .anyMatch(card -> card.getString("email").equals("mine@example.com") && card.getInt("score") == 19));

        // A long press followed by confirming deletes that card, leaving one of the user's rows
        // and a title without a count.
        AppRun.row(cards(list), 1).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.waitFor("the deletion", () -> AppRun.rows("Box", "email", "mine@example.com").size() == 1);
        assertEquals(1, cards(list).getAdapter().getItemCount());
        assertEquals("My Scorecards", ((Toolbar) list.findViewById(R.id.toolbar)).getTitle());
        assertEquals("Scorecard Deleted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void othersScorecardsOpenReadOnlyAndALongPressScoresTheSameFight() throws Exception {
        // card returns the saved row, so a result message can be added and saved again.
        ParseObject card = AppRun.card("other@example.com", "Oakes Vance", "Africa", "[10,9,10]", "[9,10,9]");
        card.put("result", "Vance rallied late");
        card.save();

        final ScorecardListActivity list = openFromDrawer("viewer@example.com", R.id.nav_recent_scorecards);
        search(list, "oakes");
        assertEquals(1, cards(list).getAdapter().getItemCount());
        assertTrue(row(list, 0, R.id.scorecard_info).startsWith("\nUser: other\n"));

        AppRun.tap(AppRun.row(cards(list), 0));
        ScoringActivity viewing = AppRun.open(ScoringActivity.class, AppRun.started());
        assertEquals("User Scorecard", ((Toolbar) viewing.findViewById(R.id.toolbar)).getTitle());
        // The totals are 10+9+10 = 29 and 9+10+9 = 28.
        assertEquals("29", AppRun.text(viewing, R.id.f1Score));
        assertEquals("28", AppRun.text(viewing, R.id.f2Score));
        AppRun.tap(ScoringActivityTest.button(viewing, 0, 2));
        // A tap on someone else's card leaves the score at 9, so the view is read-only.
        assertEquals("9", ScoringActivityTest.button(viewing, 0, 2).getText().toString());
        AppRun.tap(((Toolbar) viewing.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_msg).getActionView());
        // The message button shows the saved result text in a dialog.
        assertEquals("Vance rallied late", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        AppRun.choose(viewing, R.id.action_avg);
        final ScoringActivity average = AppRun.open(ScoringActivity.class, AppRun.started());
        // The average screen is titled with the number of cards averaged; here one card gives "1
        // Entries".
        AppRun.waitFor("the average", () -> String.valueOf(((Toolbar) average.findViewById(R.id.toolbar)).getTitle()).equals("1 Entries"));
        // The share text names the fight as a hashtag with the space removed.
        assertTrue(SharingTest.shareAfterPermission(average).getStringExtra(Intent.EXTRA_TEXT).startsWith("1 fans have scored #OakesVance"));

        AppRun.row(cards(list), 0).performLongClick();
        ScoringActivity blank = AppRun.open(ScoringActivity.class, AppRun.started());
        assertEquals("Oakes", AppRun.text(blank, R.id.title));
        // The blank card has as many rounds as the pressed card, 3, and each starts at 0.
        assertEquals(3, blank.<RecyclerView>findViewById(R.id.userScorecardRecyclerView).getAdapter().getItemCount());
        assertEquals("0", ScoringActivityTest.button(blank, 0, 1).getText().toString());

        final RecyclerView.Adapter<?> before = cards(list).getAdapter();
        AppRun.choose(list, R.id.action_refresh);
        // Refresh counts as done once a new, non-null adapter replaces the old one.
        AppRun.waitFor("the reload", () -> cards(list).getAdapter() != null && cards(list).getAdapter() != before);
    }
}
