/*
 * Checks what buying changes. An unpaid user gets three things. Dark mode is disabled and dimmed,
 * there are no purchases to restore, and scoring shows an upgrade banner plus a rating prompt only
 * once. A purchased flag stored in the Logger enables dark mode, whose switch restarts the
 * schedule in night mode, and it suppresses both banner and prompt. The last test calls
 * NorleMexUtils.shouldShowAnAdvert directly, without any activity.
 */
package activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AppCompatDelegate;
import android.view.MenuItem;
import android.widget.Switch;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.norlemex.boxing.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;

import util.NorleMexUtils;
import util.helper.Logger;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

    @After
    public void reset() throws Exception {
        AppRun.reset();
    }

    /** Scores rounds 1 to 6 of the first fight, on the sixth start of the app (6 opens: divisible by 2 and 3). */
    private static ScoringActivity scoreSixRoundsOnTheSixthStart() throws Exception {
        Logger logger = new Logger(RuntimeEnvironment.getApplication());
        // Five earlier opens make this the sixth start.
        logger.setOpened(5);
        // A stored continent skips the continent prompt that opening a scorecard would otherwise
        // show.
        logger.setContinent("Europe");
        // prompted is a static field, so resetting it stops an earlier prompt in the same process
        // from suppressing this one.
        NorleMexUtils.prompted = false;
        ScoringActivity scoring = ScoringActivityTest.scoreFirstFight("fan@example.com");
        // Taps fighter 1 in round indexes 0 to 3, so four rounds are scored when this returns;
        // callers tap indexes 4 and 5 themselves.
        for (int round = 0; round < 4; round++) AppRun.tap(ScoringActivityTest.button(scoring, round, 1));
        return scoring;
    }

    @Test
    public void unpaidDarkModeIsDisabledAndPurchasesStayUnpaid() throws Exception {
        ScheduleActivity schedule = AppRun.launch("fan@example.com", "Fan");
        NavigationView drawer = schedule.findViewById(R.id.nav_view);
        MenuItem darkMode = drawer.getMenu().findItem(R.id.dark_mode);
        assertFalse(darkMode.isEnabled());
        assertFalse(((Switch) darkMode.getActionView()).isEnabled());
        // An alpha of 130 out of 255 dims the icon; the purchased test expects the full 255.
        assertEquals(130, darkMode.getIcon().getAlpha());

        drawer.getMenu().performIdentifierAction(R.id.nav_remove_ads, 0);
        // Running the remove-ads item leaves the purchased flag false.
        assertFalse(new Logger(schedule).getHasPurchased());
        AppRun.choose(schedule, R.id.restore_purchases);
        assertEquals("Looks like you have no purchases to restore", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unpaidScoringShowsTheBannerOnRound4AndTheRatePromptOnceOnRound6() throws Exception {
        ScoringActivity scoring = scoreSixRoundsOnTheSixthStart();
        // After four scored rounds the banner is shown, and tapping it still leaves the user
        // unpaid.
        assertTrue(AppRun.shows(scoring, "it's time to go pro"));
        AppRun.tap(AppRun.find(scoring.getWindow().getDecorView(), "it's time to go pro"));
        assertFalse(new Logger(scoring).getHasPurchased());

        AppRun.tap(ScoringActivityTest.button(scoring, 4, 1));
        AppRun.tap(ScoringActivityTest.button(scoring, 5, 1));
        // Scoring round indexes 4 and 5 brings up the rating dialog.
        MaterialDialog prompt = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("Hope you're enjoying the fight!", prompt.getTitleView().getText().toString());
        prompt.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.norlemex.boxing.android", AppRun.started().getDataString());
        // The positive button opens the store page and records that the user has rated.
        assertTrue(new Logger(scoring).getRated());
        // The dialog count must not change on a further tap, which proves the prompt shows only
        // once.
        int dialogs = ShadowDialog.getShownDialogs().size();
        AppRun.tap(ScoringActivityTest.button(scoring, 5, 1));
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void purchasedDarkModeAppliesAfterRestartAndNoBannerOrPromptShows() throws Exception {
        // The flag is set before the launch, because the drawer reads it when it is built.
        new Logger(RuntimeEnvironment.getApplication()).setHasPurchased(true);
        ScheduleActivity schedule = AppRun.launch("fan@example.com", "Fan");
        MenuItem darkMode = schedule.<NavigationView>findViewById(R.id.nav_view).getMenu().findItem(R.id.dark_mode);
        assertTrue(darkMode.isEnabled());
        assertEquals(255, darkMode.getIcon().getAlpha());

        AppRun.tap(darkMode.getActionView());
        // The switch finishes the schedule, and the restarted instance is opened from the intent
        // it started.
        assertTrue(schedule.isFinishing());
        ScheduleActivity restarted = AppRun.open(ScheduleActivity.class, AppRun.started());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // In night mode the toolbar background is dark gray.
        assertEquals(Color.DKGRAY, ((ColorDrawable) restarted.findViewById(R.id.toolbar).getBackground()).getColor());

        // This run meets every condition for the rating prompt, so an unchanged dialog count shows
        // that purchasing suppresses it.
        int dialogs = ShadowDialog.getShownDialogs().size();
        ScoringActivity scoring = scoreSixRoundsOnTheSixthStart();
        AppRun.tap(ScoringActivityTest.button(scoring, 4, 1));
        AppRun.tap(ScoringActivityTest.button(scoring, 5, 1));
        assertFalse(AppRun.shows(scoring, "it's time to go pro"));
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void adsComeOnlyAfterRounds3_7_9And11AndAMinuteApart() {
        // The last advert was at time 0 and now is 61000 ms, a 61-second gap; at 60999 ms the gap
        // is 1 ms short of a minute and round 3 is refused.
        Date shown = new Date(0);
        for (int round = 1; round <= 12; round++) {
            boolean adRound = round == 3 || round == 7 || round == 9 || round == 11;
            // Rounds 1 to 12 are each checked; only 3, 7, 9 and 11 expect an advert.
            assertEquals("round " + round, adRound, NorleMexUtils.shouldShowAnAdvert(round, shown, new Date(61000)));
        }
        assertFalse(NorleMexUtils.shouldShowAnAdvert(3, shown, new Date(60999)));
    }
}
