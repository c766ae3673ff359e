/*
 * Runs under Robolectric with native graphics. It follows the chain of screens the app starts,
 * beginning with its launch intent. For each screen it runs the main looper until the screen
 * settles, then draws the window's decor view into a PNG. Afterwards it opens the first screen's
 * navigation drawer, when that screen has one, and writes one more image.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.norlemex.boxing.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start: launches the activity the manifest names as MAIN/LAUNCHER, as the app runs it, lets it
 * load, then opens each screen it starts in turn, and writes a PNG of every screen to
 * target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h720dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        File screens = new File("target/screens");
        screens.mkdirs();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity launcher = null;
        // The loop ends when a screen starts nothing, in which case intent becomes null, or after
        // five screens, so a chain that loops back cannot run forever.
        for (int screen = 1; intent != null && screen <= 5; screen++) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Keeps the first screen for the drawer shot that follows the loop.
            if (launcher == null) launcher = activity;
            settle();
            write(activity, new File(screens, screen + "-" + type.getSimpleName() + ".png"));
            // getNextStartedActivity takes the oldest started intent not yet consumed. The next
            // screen is therefore the first one the current screen started, or none at all.
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        DrawerLayout drawer = launcher.findViewById(R.id.drawer_layout);
        if (drawer != null) {
            // Opens the drawer without animation, so the drawer is fully open when the image is
            // taken.
            drawer.openDrawer(GravityCompat.START, false);
            settle();
            write(launcher, new File(screens, "drawer.png"));
        }
        System.out.println("Screens written to " + screens.getAbsolutePath());
    }

    /**
     * Runs 150 rounds of 20 ms of looper time, each paired with a real 20 ms sleep. Tasks posted
     * to the main thread and work on background threads both get about three seconds to finish.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 150; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    private static void write(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The qualifiers give a 400x720 dp screen at xhdpi, which is 2 px per dp, so the bitmap is
        // about 800x1440 pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote " + file);
    }
}
