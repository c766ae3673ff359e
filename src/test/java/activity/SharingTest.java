/*
 * Robolectric tests for the app's share actions: a fight shared from the schedule, a round shared
 * by long-pressing its scorecard row, the whole scorecard shared as a PNG, and the screenshot-mode
 * card. Two helpers drive Dexter's permission activity, one with storage granted and one with
 * storage refused, and return the intent from AppRun.offered() that the tests check.
 * AppRun.reset() runs after each test.
 */
package activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.karumi.dexter.DexterActivity;
import com.norlemex.boxing.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SharingTest {

    @After
    public void reset() throws Exception {
        AppRun.reset();
    }

    /** The user allows storage when Dexter asks, and the share that follows is returned. */
    static Intent shareAfterPermission(ScoringActivity scoring) {
        // Both storage permissions are granted before the share, so Dexter's check finds them
        // held. Unlike shareAfterDenial, no permission result has to be fed back by hand.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        AppRun.choose(scoring, R.id.action_share);
        AppRun.idle();
        // Dexter checks permissions from its own activity, so that activity is created from the
        // intent the share action started, and the looper runs again before the share is read.
        AppRun.open(DexterActivity.class, AppRun.started());
        AppRun.idle();
        return AppRun.offered();
    }

    /**
     * The user refused storage before, so Dexter has the rationale shown; the request goes on, the
     * user refuses again, and the share that follows is returned.
     */
    private static Intent shareAfterDenial(Activity activity) {
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(storage);
        for (String permission : storage) {
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        AppRun.choose(activity, R.id.action_share);
        AppRun.idle();
        DexterActivity dexter = AppRun.open(DexterActivity.class, AppRun.started());
        AppRun.idle();
        // This assertion fails if Dexter stops at the rationale instead of going on to request the
        // permissions.
        ShadowActivity.PermissionsRequest asked = shadowOf(dexter).getLastRequestedPermission();
        assertNotNull("the permissions were not asked for", asked);
        AppRun.started();
        // The results array needs one entry per requested permission, in the same order; two are
        // given because two permissions were requested.
        dexter.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        AppRun.idle();
        return AppRun.offered();
    }

    @Test
    public void aFightARoundAndAScorecardAreShared() throws Exception {
        // Row 0 of the schedule must be the Reyes vs Silva fight, because every expected share
        // text below names it.
        ScheduleActivity schedule = AppRun.launch("fan@example.com", "Fan");
        RecyclerView fights = schedule.findViewById(R.id.fightScheduleRecyclerView);
        AppRun.tap(AppRun.row(fights, 0).findViewById(R.id.shareButton));
        assertTrue(AppRun.offered().getStringExtra(Intent.EXTRA_TEXT).startsWith("I am scoring Danny Reyes Vs Marco Silva with Fight Score"));

        AppRun.tap(AppRun.row(fights, 0).findViewById(R.id.fightScheduleCardView));
        ScoringActivity scoring = AppRun.open(ScoringActivity.class, AppRun.started());
        AppRun.tap(ScoringActivityTest.button(scoring, 0, 1));
        AppRun.row(scoring.<RecyclerView>findViewById(R.id.userScorecardRecyclerView), 0).performLongClick();
        Intent round = AppRun.offered();
        // The round text uses surnames only, unlike the schedule share's full names. Round 1 reads
        // 10-9 after the single tap on button(scoring, 0, 1).
        assertTrue(round.getStringExtra(Intent.EXTRA_TEXT).startsWith("I scored round 1 of Reyes Vs Silva 10-9 with Fight Score!"));
        assertNotNull(round.getParcelableExtra(Intent.EXTRA_STREAM));

        Intent card = shareAfterPermission(scoring);
        assertEquals("image/png", card.getType());
        assertTrue(card.getStringExtra(Intent.EXTRA_TEXT).startsWith("I scored Reyes Vs Silva 10-9 with Fight Score!"));
        // The card share leaves a non-empty FightScore.png at the root of external storage, and
        // the next two steps work on that same path.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "FightScore.png").length() > 0);

        // A folder put in the file's place means the PNG can't be written, so the share has to
        // fall back to text/plain with no stream.
        new File(Environment.getExternalStorageDirectory(), "FightScore.png").delete();
        new File(Environment.getExternalStorageDirectory(), "FightScore.png").mkdir();
        Intent textOnly = shareAfterPermission(scoring);
        assertEquals("text/plain", textOnly.getType());
        assertNull(textOnly.getParcelableExtra(Intent.EXTRA_STREAM));

        // The folder is removed first, so the refusal case is not also a failed write; the text
        // stays the same without the image.
        new File(Environment.getExternalStorageDirectory(), "FightScore.png").delete();
        Intent refused = shareAfterDenial(scoring);
        assertEquals("text/plain", refused.getType());
        assertTrue(refused.getStringExtra(Intent.EXTRA_TEXT).startsWith("I scored Reyes Vs Silva 10-9 with Fight Score!"));
    }

    @Test
    public void screenshotModeShowsTheCardUpTo12Rounds() throws Exception {
        ScoringActivity scoring = ScoringActivityTest.scoreFirstFight("fan@example.com");
        // These two taps give the numbers asserted below: fighter 1 wins round 1 10-9 and fighter
        // 2 wins round 2, so each total is 10 + 9 = 19, with the winner's figure green and the
        // loser's red.
        AppRun.tap(ScoringActivityTest.button(scoring, 0, 1));
        AppRun.tap(ScoringActivityTest.button(scoring, 1, 2));
        AppRun.choose(scoring, R.id.action_screenshot);
        ScreenshotModeActivity screenshot = AppRun.open(ScreenshotModeActivity.class, AppRun.started());

        assertEquals("Reyes", ((TextView) screenshot.findViewById(R.id.title)).getText().toString());
        assertEquals("19", ((TextView) screenshot.findViewById(R.id.f1Score)).getText().toString());
        assertEquals("19", ((TextView) screenshot.findViewById(R.id.f2Score)).getText().toString());
        TextView f1Round1 = screenshot.findViewById(R.id.f1Round1);
        TextView f2Round2 = screenshot.findViewById(R.id.f2Round2);
        assertEquals("10", f1Round1.getText().toString());
        assertEquals(Color.parseColor("#00b30b"), f1Round1.getCurrentTextColor());
        assertEquals(Color.parseColor("#00b30b"), f2Round2.getCurrentTextColor());
        assertEquals(Color.parseColor("#e52101"), ((TextView) screenshot.findViewById(R.id.f2Round1)).getCurrentTextColor());
        // The twelfth-round column is shown, while a fifteen-round card, built next, is refused.
        assertEquals(View.VISIBLE, screenshot.findViewById(R.id.round12).getVisibility());
        // Screenshot mode shares through the same Dexter flow, and with storage refused it offers
        // plain text.
        assertEquals("text/plain", shareAfterDenial(screenshot).getType());

        ScheduleActivity schedule = AppRun.launch("fan@example.com", "Fan");
        AppRun.tap(schedule.findViewById(R.id.fab));
        CustomScorecardActivity custom = AppRun.open(CustomScorecardActivity.class, AppRun.started());
        custom.<EditText>findViewById(R.id.input_email).setText("Ann Lee");
        custom.<EditText>findViewById(R.id.input_password).setText("Bo Kim");
        // rounds15 makes the custom card a fifteen-round fight, which screenshot mode turns away.
        AppRun.tap(custom.findViewById(R.id.rounds15));
        AppRun.tap(custom.findViewById(R.id.btn_login));
        ScoringActivity fifteen = AppRun.open(ScoringActivity.class, AppRun.started());
        AppRun.choose(fifteen, R.id.action_screenshot);
        assertEquals("Sorry, this isn't available for 15 round fights yet", ShadowToast.getTextOfLatestToast());
        // No activity is left waiting to start, so the refusal shows only the toast and never
        // opens screenshot mode.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
