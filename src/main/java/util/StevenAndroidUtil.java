/*
 * Wraps common Android calls for the activities. One shared Jackson mapper converts models to and
 * from JSON and rethrows its checked IOException as an IllegalArgumentException. The other helpers
 * show toasts, snackbars or dialogs, or build intents that restart the app, open a link, write a
 * mail or share. Screenshot sharing draws a view into a bitmap and saves it as a PNG on external
 * storage. If that file can't be written, it shares the text alone.
 */
package util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.view.View;
import android.widget.Toast;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Screen helpers shared by the activities: messages, dialogs, intents, sharing and the JSON that
 * carries models between screens.
 */
public class StevenAndroidUtil
{
    /**
     * A single static mapper serves every call. It ignores JSON properties that have no matching
     * field, so a model can be read from JSON that carries extra keys.
     */
    private static final ObjectMapper objectMapper = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    public static String objectToJSON(Object object)
    {
        try {
            return objectMapper.writeValueAsString(object);
        } catch (IOException e) {
            // The checked exception becomes an unchecked one, so callers need no try block, but a
            // model that can't be written still fails loudly.
            throw new IllegalArgumentException(e);
        }
    }

    public static <T> T jsonToObject(String json, Class<T> type)
    {
        try {
            return objectMapper.readValue(json, type);
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static String fromHtmlToString(String html)
    {
        return Html.fromHtml(html).toString();
    }

    public static void showToastMessage(String message, Context context, Activity activity)
    {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void showSnackbarMessage(String message, Activity activity)
    {
        // The snackbar is anchored on the activity's content root, so it works on any screen
        // without a dedicated container view.
        Snackbar.make(activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show();
    }

    public static void showAlertDialog(Context context, String title, String message)
    {
        // The null listener means OK only dismisses the dialog.
        new AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton("OK", null).show();
    }

    public static void startNewPlainActivity(Activity activity, Class<?> activityClass)
    {
        activity.startActivity(new Intent(activity, activityClass));
    }

    /**
     * Starts the launcher screen afresh in a new task and closes this one.
     */
    public static void restartApp(Activity activity)
    {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        // NEW_TASK together with CLEAR_TASK drops every existing activity of the app, so the
        // launcher screen comes up as the only one. finish then closes the calling screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    public static void openURL(Context context, String url)
    {
        // Starting an activity from a Context that is not an Activity requires NEW_TASK, so the
        // flag lets any context open the link.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void mailToIntent(Context context, String email)
    {
        // ACTION_SENDTO with a mailto: URI restricts the choice to mail apps, with the address
        // filled in.
        context.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void shareWithText(String text, Context context)
    {
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        // The chooser makes the user pick a target app on every share instead of reusing a default
        // app.
        context.startActivity(Intent.createChooser(share, "Share").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * Shares a PNG of the given view with the text. The file is handed on as a file:// URI, which
     * the application's empty VM policy allows. If the image can't be written, the text is shared
     * alone.
     */
    public static void shareWithScreenshot(String text, Activity activity, View view)
    {
        File file = new File(Environment.getExternalStorageDirectory(), "FightScore.png");
        // createBitmap throws for a zero width or height. A view that has not been laid out yet
        // measures 0x0, and the Math.max calls turn that into a 1x1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // Falls back to a text-only share and returns before the image intent is built.
            shareWithText(text, activity);
            return;
        }
        Intent share = new Intent(Intent.ACTION_SEND).setType("image/png")
                .putExtra(Intent.EXTRA_TEXT, text).putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        // No NEW_TASK flag is needed here because the start comes from an Activity.
        activity.startActivity(Intent.createChooser(share, "Share"));
    }
}
