/*
 * Reaches the custom scorecard form from the schedule's floating button. With only the first name
 * filled in, the form shows a toast and starts nothing. With both names and six rounds, it opens
 * ScoringActivity, whose two header views show the fighters' capitalised last names, and the round
 * list has six rows.
 */
package activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.norlemex.boxing.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CustomScorecardActivityTest {

    @After
    public void reset() throws Exception {
        AppRun.reset();
    }

    @Test
    public void twoNamesAndARoundCountOpenScoringAndEmptyNamesAreRefused() throws Exception {
        ScheduleActivity schedule = AppRun.launch("fan@example.com", "Ringside");
        AppRun.tap(schedule.findViewById(R.id.fab));
        CustomScorecardActivity custom = AppRun.open(CustomScorecardActivity.class, AppRun.started());

        // Only the first fighter's name is filled in, so the form must refuse.
        custom.<EditText>findViewById(R.id.input_email).setText("Ann Lee");
        AppRun.tap(custom.findViewById(R.id.btn_login));
        assertEquals("Please enter fighter names", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        custom.<EditText>findViewById(R.id.input_password).setText("bo kim");
        AppRun.tap(custom.findViewById(R.id.rounds6));
        AppRun.tap(custom.findViewById(R.id.btn_login));

        ScoringActivity scoring = AppRun.open(ScoringActivity.class, AppRun.started());
        // Only the last word of each name is shown, capitalised: "bo kim" is shown as "Kim".
        assertEquals("Lee", scoring.<TextView>findViewById(R.id.title).getText().toString());
        assertEquals("Kim", scoring.<TextView>findViewById(R.id.date).getText().toString());
        // The six-round choice sets the number of round rows in the scoring list.
        assertEquals(6, scoring.<RecyclerView>findViewById(R.id.userScorecardRecyclerView).getAdapter().getItemCount());
    }
}
