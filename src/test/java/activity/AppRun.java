package activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.karumi.dexter.Dexter;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseReset;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

import util.helper.Logger;

/**
 * Drives the app as a user does: starts screens from the intents the app itself sends, taps views
 * and runs the main looper while the app's background work (threads, network callbacks) completes.
 */
final class AppRun {
    private AppRun() {
    }

    static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.call()) return;
            Thread.sleep(20);
        }
        fail("timed out waiting for " + what);
    }

    /** Called after each test: Parse and Dexter keep the test's Application in statics. */
    static void reset() throws Exception {
        ParseReset.reset();
        Field dexter = Dexter.class.getDeclaredField("instance");
        dexter.setAccessible(true);
        dexter.set(null, null);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Taps a view; the debounced click listeners need the looper to run between taps. */
    static void tap(View view) {
        view.performClick();
        idle();
    }

    /** The intent the app started last, or fails when it started none. */
    static Intent started() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        return intent;
    }

    /** The intent a chooser that the app started offers, or the started intent itself. */
    static Intent offered() {
        Intent intent = started();
        Intent inner = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        return inner != null ? inner : intent;
    }

    /** Opens the screen the app asked for with the intent it sent. */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        if (!intent.getComponent().getClassName().equals(type.getName())) {
            fail("expected " + type.getName() + " but the app started " + intent.getComponent());
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the launcher with the given login stored, as after an earlier sign-in. */
    static ScheduleActivity launch(String email, String username) throws Exception {
        Logger logger = new Logger(RuntimeEnvironment.getApplication());
        logger.setEmail(email);
        logger.setUsername(username);
        logger.setInfo(true);
        return launch();
    }

    static ScheduleActivity launch() throws Exception {
        ScheduleActivity schedule = Robolectric.buildActivity(ScheduleActivity.class).setup().get();
        final RecyclerView list = schedule.findViewById(com.norlemex.boxing.android.R.id.fightScheduleRecyclerView);
        waitFor("the fights", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return schedule;
    }

    static View row(RecyclerView list, int position) throws Exception {
        list.scrollToPosition(position);
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Chooses an item of the screen's toolbar menu, as a tap on it (or in its overflow) does. */
    static void choose(Activity activity, int item) {
        ((Toolbar) activity.findViewById(com.norlemex.boxing.android.R.id.toolbar)).getMenu().performIdentifierAction(item, 0);
    }

    /** Whether a text is on the screen (banners and snackbars included). */
    static boolean shows(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text) != null;
    }

    /** The shown text view holding the text, or null. */
    static TextView find(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Saves a scorecard on the backend as the app does, with totals from the round scores. */
    static ParseObject card(String email, String fight, String continent, String f1Scores, String f2Scores) throws Exception {
        ParseObject card = new ParseObject("Box");
        card.put("email", email);
        card.put("username", email.substring(0, email.indexOf('@')));
        card.put("fight", fight);
        card.put("continent", continent);
        card.put("f1Score", f1Scores);
        card.put("f2Score", f2Scores);
        card.put("score", total(f1Scores));
        card.put("score2", total(f2Scores));
        card.put("result", "");
        card.save();
        return card;
    }

    private static int total(String scores) {
        int total = 0;
        for (String score : scores.replaceAll("[\\[\\]]", "").split(",")) total += Integer.parseInt(score);
        return total;
    }

    /** The backend's rows of a class with the given field value, read through the stand-in. */
    static List<ParseObject> rows(String className, String field, Object value) throws Exception {
        return new ParseQuery<ParseObject>(className).whereEqualTo(field, value).find();
    }
}
