/*
 * Taps the fighter images on the first schedule row and checks the info dialog each opens. The
 * dialog's title is the fighter's name and its content is the fetched extract, and its positive
 * button starts a web search for the fighter. The second fighter's dialog has empty content. A
 * Volley dispatcher thread count taken after the first dialog must stay the same after the second
 * tap.
 */
package activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.NetworkDispatcher;
import com.norlemex.boxing.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FighterInfoTest {

    @After
    public void reset() throws Exception {
        AppRun.reset();
    }

    /**
     * The dialog may appear only after background work completes, so this waits until the latest
     * dialog is a MaterialDialog with the expected title.
     */
    private static MaterialDialog infoOf(final String fighter) throws Exception {
        AppRun.waitFor("the dialog of " + fighter, () -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog instanceof MaterialDialog && ((MaterialDialog) dialog).getTitleView().getText().toString().equals(fighter);
        });
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void aFightersImageShowsTheExtractAndSearchesTheWeb() throws Exception {
        ScheduleActivity schedule = AppRun.launch("fan@example.com", "Fan");
        RecyclerView fights = schedule.findViewById(R.id.fightScheduleRecyclerView);

        AppRun.tap(AppRun.row(fights, 0).findViewById(R.id.fighter1Image));
        MaterialDialog info = infoOf("Danny Reyes");
        // Counts the dispatcher threads once the first request has run, as the baseline for the
        // second tap.
        long workers = volleyWorkers();
        assertTrue(info.getContentView().getText().toString().startsWith("Danny Reyes is a fictional middleweight boxer"));
        info.getActionButton(DialogAction.POSITIVE).performClick();
        Intent search = AppRun.started();
        assertEquals(Intent.ACTION_VIEW, search.getAction());
        // The search query is expected exactly as written, spaces unencoded, in the intent's data
        // string.
        assertEquals("https://www.google.com/search?q=Danny Reyes boxer", search.getDataString());

        AppRun.tap(AppRun.row(fights, 0).findViewById(R.id.fighter2Image));
        assertEquals("", infoOf("Marco Silva").getContentView().getText().toString());
        assertEquals("a second tap starts no new request workers", workers, volleyWorkers());
    }

    private static long volleyWorkers() {
        // Counts every live thread in the JVM that is a Volley NetworkDispatcher. An unchanged
        // count means the second request reused the existing queue's workers.
        return Thread.getAllStackTraces().keySet().stream().filter(thread -> thread instanceof NetworkDispatcher).count();
    }
}
