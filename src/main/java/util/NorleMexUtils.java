package util;

import activity.MonetizedActivity;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.InputType;
import android.view.View;
import android.widget.ImageView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.norlemex.boxing.android.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import model.interfaces.NorleMexCallback;

import util.helper.Logger;

/**
 * Dialog and helper routines for the screens. The rate, continent, average-filter and input
 * prompts build material dialogs and pass the user's choice to Logger, NorleMexCallback, the
 * activity's purchase flow or a browser. Other helpers decide when an advert is due, format the
 * current time, and load a fighter's image, falling back to a default picture. Logger supplies
 * persisted state such as the open count, rated, purchased and continent, while the static
 * prompted flag is shared across every call in the process.
 */
public class NorleMexUtils
{
    /**
     * Set once the rate dialog has been shown and never reset in this code, so that dialog appears
     * at most once while the process lives.
     */
    public static boolean prompted = false;

    public static void displayRatePromptDuringScorecard(final MonetizedActivity activity, final Context context)
    {
        final Logger logger = new Logger(activity);
        // The dialog shows only when the user has not rated, has not been prompted, has not
        // purchased and the open count is even, so an open count of 4 shows it and 5 does not.
        if(!logger.getRated() && !prompted && logger.getOpened() % 2 == 0 && !logger.getHasPurchased())
        {
            new MaterialDialog.Builder(activity)
                    .iconRes(R.mipmap.ic_launcher)
                    .limitIconToDefaultSize()
                    .title("Hope you're enjoying the fight!")
                    .content("Between rounds will you show your support to Fight Score by doing either of the following? \n\nIf either, you will not be asked again.\n\nThank you!")
                    .positiveText("Rate")
                    .negativeText("Remove Ads")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            StevenAndroidUtil.openURL(context, "https://play.google.com/store/apps/details?id=com.norlemex.boxing.android");
                            // Only Rate records a rating; Remove Ads leaves rated false, so that
                            // user can be asked again later unless the purchase marks them as
                            // having purchased.
                            logger.setRated(true);
                            StevenAndroidUtil.showToastMessage("Thank you!", context, activity);
                        }
                    }).onNegative(new MaterialDialog.SingleButtonCallback()
            {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    activity.purchase();
                }
            })
                    .show();

            // Set as soon as the dialog is shown, whichever button is pressed or if it is
            // dismissed.
            prompted = true;
        }
        else if(logger.getOpened() % 8 == 0) { StevenAndroidUtil.showToastMessage("Quick reminder that you can also share individual rounds by long pressing them!", context, activity); }
    }

    public static void displayChooseContinentPrompt(Context context, final Activity activity)
    {
        final Logger logger = new Logger(activity);
        // A whitespace-only stored continent counts as missing, so the user is asked again.
        if(StringUtils.isNullOrEmpty(logger.getContinent()))
        {
            // The dialog cannot be cancelled and starts with the first continent selected, so the
            // user has to confirm one.
            new MaterialDialog.Builder(context)
                    .title("Choose your continent")
                    .content("Fight Score offers the functionality to view average scorecards by location. Please choose the continent in which you reside.")
                    .cancelable(false)
                    .items(Constants.continents)
                    .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                            // Stores the continent's name as text, not its position in the list.
                            logger.setContinent(text.toString());
                            return false;
                        }
                    }).positiveText("Choose").show();
        }
    }

    public static void displayChooseAverageByContinentPrompt(Context context, final NorleMexCallback norleMexCallback)
    {
        new MaterialDialog.Builder(context)
                .title("View average by continent:")
                .items(Constants.continentsWithAllPrompt)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // Passes either "All" or a continent name, exactly as the item shows it.
                        norleMexCallback.getAverageByContinent(text.toString());
                    }
                }).show();
    }

    public static void displayInputPrompt(Context context, final NorleMexCallback norleMexCallback, String title, String currentValue) {
        new MaterialDialog.Builder(context)
                .title(title)
                .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE)
                .positiveText("Enter")
                .alwaysCallInputCallback()
                .input("", currentValue, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        norleMexCallback.dialogCallback(input.toString());
                    }
                })
                .show();
    }

    public static void displayFighterDescriptionPrompt(final Context context, final String fighterName, String description)
    {
        new MaterialDialog.Builder(context)
                .title(fighterName)
                .content(description)
                .positiveText("Search on web")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The search query is the fighter's name followed by " boxer".
                        StevenAndroidUtil.openURL(context, "https://www.google.com/search?q=" + fighterName + " boxer");
                    }
                }).show();
    }

    public static String getCurrentDateTimeAsString() {
        // A new formatter is created on each call, so no SimpleDateFormat instance is shared
        // between threads; it uses the device's default time zone.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        Date date = new Date();
        return dateFormat.format(date);
    }

    public static boolean shouldShowAnAdvert(int rounds, Date nextAdvert, Date now)
    {
        // Only rounds 3, 7, 9 and 11 qualify, and only once more than a minute has passed since
        // nextAdvert: round 7 at 90 seconds past gives true, at exactly 60 seconds false.
        return (rounds == 3 || rounds == 7 || rounds == 9 || rounds == 11) && greaterThanOneMinute(nextAdvert, now);
    }

    private static boolean greaterThanOneMinute(Date date1, Date date2)
    {
        // The difference is date2 minus date1, so a now earlier than nextAdvert gives a negative
        // value and false; toSeconds truncates, so 60.9 seconds counts as 60.
        long diffInMillies = date2.getTime() - date1.getTime();
        long timeInSeconds = TimeUnit.MILLISECONDS.toSeconds(diffInMillies);
        return timeInSeconds > 60;
    }

    public static void loadFighterImageURLIntoImage(final Context context, final ImageView imageView, String fightername)
    {
        try {
            // The name goes into the template unchanged, so it must match the remote file name
            // exactly, including case and spaces.
            String url = String.format(Constants.fighterImageFormat, fightername);

            // The shared Picasso instance loads it, and its callback falls back to the default
            // image when the load fails.
            Picasso.with(context).load(url).into(imageView, new Callback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError() {
                    // The fallback uses fit and centerInside, which the first load does not.
                    PicassoUtils.loadImageURLIntoImage(context, imageView, Constants.defaultFighterImage);
                }
            });
        }catch (IllegalStateException illegalStateException){}
    }
}
