/*
 * Shows a finished boxing scorecard as a read-only sheet and lets the user share it. onCreate sets
 * the layout and gathers twelve per-round score views for each fighter, plus twelve round labels,
 * into lists where index 0 is round 1. It then decodes the scorecard passed as JSON in the "model"
 * extra, fills in the names and totals, hides the rows past the fight's round count and tints each
 * played round by its winner. The share menu item checks storage permissions and shares the
 * scorecard's text with a screenshot of the window. It shares text alone when the permissions are
 * refused or the check throws.
 */
package activity;

import android.Manifest;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.norlemex.boxing.android.R;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.ArrayList;
import java.util.List;

import model.BoxingScorecard;

import util.StevenAndroidUtil;

public class ScreenshotModeActivity extends NorleMexActivity {

    // init views
    @BindView(R.id.f1Score) TextView f1Total;
    @BindView(R.id.f2Score) TextView f2Total;
    @BindView(R.id.title) TextView f1NameText;
    @BindView(R.id.date) TextView f2NameText;

    // init scores array lists
    private ArrayList<TextView> f1Scores;
    private ArrayList<TextView> f2Scores;
    private ArrayList<TextView> rounds;

    // init variables
    private BoxingScorecard boxingScorecard;

    // fighter 1 and 2 individual round view ids
    private final int[] fighter1ViewIdArray = {R.id.f1Round1, R.id.f1Round2, R.id.f1Round3, R.id.f1Round4,
            R.id.f1Round5, R.id.f1Round6, R.id.f1Round7, R.id.f1Round8, R.id.f1Round9, R.id.f1Round10,
            R.id.f1Round11, R.id.f1Round12};
    private final int[] fighter2ViewIdArray = {R.id.f2Round1, R.id.f2Round2, R.id.f2Round3, R.id.f2Round4,
            R.id.f2Round5, R.id.f2Round6, R.id.f2Round7, R.id.f2Round8, R.id.f2Round9, R.id.f2Round10,
            R.id.f2Round11, R.id.f2Round12};
    private final int[] roundsViewIdArray = {R.id.round1, R.id.round2, R.id.round3, R.id.round4, R.id.round5,
            R.id.round6, R.id.round7, R.id.round8, R.id.round9, R.id.round10, R.id.round11, R.id.round12};

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the view lists are collected, because findViewById
        // searches the content view.
        setContentView(R.layout.activity_screenshot_mode);
        super.createCommonNorleMexActivityElements(this);

        // init array lists
        f1Scores = new ArrayList<>();
        f2Scores = new ArrayList<>();
        rounds = new ArrayList<>();

        // collect the round score and round label views
        addF1RoundScores();
        addF2RoundScores();
        addRounds();

        // retrieving json scorecard from extras
        boxingScorecard = StevenAndroidUtil.jsonToObject(extras.getString("model"), BoxingScorecard.class);

        // putting fighter names in title
        f1NameText.setText(boxingScorecard.getFighter1());
        f2NameText.setText(boxingScorecard.getFighter2());

        // displaying total scores
        f1Total.setText("" + boxingScorecard.getFighter1TotalScore());
        f2Total.setText("" + boxingScorecard.getFighter2TotalScore());

        int index;

        // hide views for rounds beyond the scheduled number of rounds
        for (index = boxingScorecard.getRounds(); index < f1Scores.size(); index++) {

            f1Scores.get(index).setVisibility(View.GONE);
            f2Scores.get(index).setVisibility(View.GONE);
            rounds.get(index).setVisibility(View.GONE);
        }

        // The loop walks fighter 1's score array, so the fighter 2 array and the twelve-view lists
        // must be at least as long.
        for (int roundCount = 0; roundCount < boxingScorecard.getFighter1RoundByRoundScores().length; roundCount++) {
            f1Scores.get(roundCount).setText(boxingScorecard.getFighter1RoundByRoundScores()[roundCount] + "");
            f2Scores.get(roundCount).setText(boxingScorecard.getFighter2RoundByRoundScores()[roundCount] + "");

            // color code based on who won round
            if (boxingScorecard.getFighter1RoundByRoundScores()[roundCount] > boxingScorecard.getFighter2RoundByRoundScores()[roundCount]) {
                f1Scores.get(roundCount).setTextColor(Color.parseColor("#00b30b"));
                f2Scores.get(roundCount).setTextColor(Color.parseColor("#e52101"));
            } else if (boxingScorecard.getFighter2RoundByRoundScores()[roundCount] > boxingScorecard.getFighter1RoundByRoundScores()[roundCount]) {
                f1Scores.get(roundCount).setTextColor(Color.parseColor("#e52101"));
                f2Scores.get(roundCount).setTextColor(Color.parseColor("#00b30b"));
            }

        }
    }

    /**
     * Appends twelve more views on every call, so the three add methods must run once, after the
     * lists are created and the layout is set.
     */
    public void addF1RoundScores() {

        for (int viewId : fighter1ViewIdArray)
            f1Scores.add(findViewById(viewId));
    }

    public void addF2RoundScores() {

        for (int viewId : fighter2ViewIdArray)
            f2Scores.add(findViewById(viewId));
    }

    public void addRounds() {

        for (int viewId : roundsViewIdArray)
            rounds.add(findViewById(viewId));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu that holds the share item handled below.
        getMenuInflater().inflate(R.menu.menu_predict, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Only the share item does work here; every item, share included, still falls through to
        // the parent's handling.
        if (item.getItemId() == R.id.action_share) {
            try {
                // Asks for storage write and read access and reports back through the listener;
                // the screenshot share is used only when both are granted.
                Dexter.checkPermissions(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // This runs once the check completes. Without the permissions the
                        // scorecard is shared as text only.
                        if (report.areAllPermissionsGranted()) {
                            // Captures the root view above the content frame, so the image takes
                            // in the whole window and not just this layout.
                            StevenAndroidUtil.shareWithScreenshot(boxingScorecard.getShareString(),
                                    ScreenshotModeActivity.this, findViewById(android.R.id.content).getRootView());
                        } else {
                            StevenAndroidUtil.shareWithText(boxingScorecard.getShareString(), ScreenshotModeActivity.this);
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continues the request without showing any explanation, so the system
                        // prompt appears straight away.
                        token.continuePermissionRequest();
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            catch (Exception e) {
                // If the permission check throws, the scorecard is shared as text only too.
                StevenAndroidUtil.shareWithText(boxingScorecard.getShareString(), this);
            }
        }

        return super.onOptionsItemSelected(item);
    }
}
