/*
 * Drives the login form under Robolectric. One test signs in with valid values and checks three
 * results: the form finishes, the Logger holds the email and username, and a NewAndroidUsers row
 * appears. Another enters invalid values and checks that each field shows an error and nothing is
 * stored. The last logs out from the drawer and checks that the login is cleared and that
 * reopening the schedule leads back to the form. signIn fills both fields and taps the button, so
 * each test only picks the values.
 */
package activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.NavigationView;
import android.widget.EditText;

import com.norlemex.boxing.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import util.helper.Logger;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @After
    public void reset() throws Exception {
        AppRun.reset();
    }

    /**
     * The fields are overwritten on each call, so one activity can be signed in twice, as the
     * refusal test does.
     */
    private static void signIn(LoginActivity login, String email, String username) {
        login.<EditText>findViewById(R.id.email).setText(email);
        login.<EditText>findViewById(R.id.username).setText(username);
        AppRun.tap(login.findViewById(R.id.email_sign_in_button));
    }

    @Test
    public void withNoLoginTheFormOpensAndAValidOneIsStoredAndSent() throws Exception {
        ScheduleActivity schedule = AppRun.launch();
        // The form is opened from the intent that the launch started, since no login is stored
        // yet.
        LoginActivity login = AppRun.open(LoginActivity.class, AppRun.started());

        signIn(login, "fan@example.com", "Ringside");

        assertTrue(login.isFinishing());
        Logger logger = new Logger(schedule);
        assertTrue(logger.getIsSet());
        assertEquals("fan@example.com", logger.getEmail());
        assertEquals("Ringside", logger.getUsername());
        // The backend write is polled for rather than read once; an exact count of 1 also fails if
        // the user was sent twice.
        AppRun.waitFor("the new user on the backend", () -> AppRun.rows("NewAndroidUsers", "email", "fan@example.com").size() == 1);
    }

    @Test
    public void anEmptyOrInvalidFieldIsRefusedOnTheForm() throws Exception {
        AppRun.launch();
        LoginActivity login = AppRun.open(LoginActivity.class, AppRun.started());

        signIn(login, "not an email", "Ringside");
        assertNotNull(login.<EditText>findViewById(R.id.email).getError());
        // The second attempt fixes the email but gives a whitespace-only username, so blanks must
        // count as empty.
        signIn(login, "fan@example.com", "  ");
        assertNotNull(login.<EditText>findViewById(R.id.username).getError());

        assertFalse(login.isFinishing());
        Logger logger = new Logger(login);
        assertFalse(logger.getIsSet());
        // An unset login reads back as an empty email rather than null.
        assertEquals("", logger.getEmail());
    }

    @Test
    public void logOutClearsTheLoginAndRestartsToTheForm() throws Exception {
        ScheduleActivity schedule = AppRun.launch("fan@example.com", "Ringside");

        schedule.<NavigationView>findViewById(R.id.nav_view).getMenu().performIdentifierAction(R.id.nav_logout, 0);

        assertFalse(new Logger(schedule).getIsSet());
        assertTrue(schedule.isFinishing());
        // The restarted schedule must start the login form again, which the non-null open checks.
        AppRun.open(ScheduleActivity.class, AppRun.started());
        assertNotNull(AppRun.open(LoginActivity.class, AppRun.started()));
    }
}
