/*
 * Opens the About screen through the schedule's navigation drawer. It checks the changelog
 * dialog's title and the intent each About card starts, then the schedule toolbar's privacy item.
 * The tap helper clicks the first visible text containing a label and returns the intent that the
 * click started.
 */
package activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.widget.TextView;

import com.norlemex.boxing.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    /**
     * Parse and Dexter keep the test's Application in statics, so they are cleared after each
     * test.
     */
    @After
    public void reset() throws Exception {
        AppRun.reset();
    }

    private static Intent tap(AboutActivity about, String item) {
        AppRun.tap(AppRun.find(about.getWindow().getDecorView(), item));
        return AppRun.started();
    }

    @Test
    public void theAboutCardsShowTheChangelogAndStartTheirLinks() throws Exception {
        ScheduleActivity schedule = AppRun.launch("fan@example.com", "Fan");
        // Triggers the drawer's rate item directly. The next line expects it to have started the
        // About screen.
        schedule.<NavigationView>findViewById(R.id.nav_view).getMenu().performIdentifierAction(R.id.nav_rate, 0);
        AboutActivity about = AppRun.open(AboutActivity.class, AppRun.started());

        AppRun.tap(AppRun.find(about.getWindow().getDecorView(), "Changelog"));
        // alertTitle is the title view of the support AlertDialog that the changelog opens.
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.alertTitle);
        assertEquals("Changes in version 1.6.2.4", title.getText().toString());
        assertEquals("https://website.example/", tap(about, "Website").getDataString());
        assertEquals("https://twitter.com/ExamplePage", tap(about, "Follow on Twitter").getDataString());
        assertEquals("https://play.google.com/store/apps/details?id=com.norlemex.boxing.android", tap(about, "Rate Fight Score").getDataString());
        // The mail card must start ACTION_SENDTO with a mailto: URI instead of a plain view
        // intent.
        Intent mail = tap(about, "contact@website.example");
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:contact@website.example", mail.getDataString());

        // The privacy item belongs to the schedule's toolbar, not to About, so it is chosen on the
        // first screen.
        AppRun.choose(schedule, R.id.action_privacy);
        assertEquals("http://support.example/Support.html", AppRun.started().getDataString());
    }
}
