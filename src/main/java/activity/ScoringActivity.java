/*
 * Drives the scoring screen. onCreate reads the card from the "model" extra and sets the mode
 * flags from the "average", "editable" and "recent" extras. It then either builds the
 * ScorecardAdapter at once or starts a background request whose response rebuilds it through
 * showAverageData. The adapter calls back into updateF1Total, updateF2Total, showRoundInfo and
 * shareRound, while this activity reads scores and totals back from the adapter to save, share or
 * screenshot. The flags viewMode, editable, averageFightBool and touched decide which menu actions
 * act and whether onBackPressed stores the card through ParseHelper, and recreation keeps the card
 * as JSON plus the current scorecard id.
 */
package activity;

import adapter.ScorecardAdapter;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.RecyclerView;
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

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import model.BoxingScorecard;
import model.average.NorleMexAverage;
import model.average.NorleMexAverageRequestPayload;
import model.interfaces.NorleMexCallback;

import remote.NorleMexAverageService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import util.ApiUtils;
import util.Constants;
import util.NorleMexUtils;
import util.NumberUtils;
import util.StevenAndroidUtil;
import util.StringUtils;
import util.helper.ParseHelper;

/**
 * Shows one boxing scorecard in one of three modes: scoring a new card, viewing or editing a saved
 * card, or showing the average fetched from NorleMexAverageService. The extras read in onCreate
 * fix the mode for the life of the screen.
 */
public class ScoringActivity extends MonetizedActivity implements NorleMexCallback {

    /**
     * Bundle key for the id of a card already stored through ParseHelper, restored so later saves
     * update that card instead of adding another.
     */
    private final static String CURRENT_SCORECARD_ID_KEY = "currentScorecardIdKey";
    /**
     * Bundle key for the card serialized to JSON by onSaveInstanceState.
     */
    private final static String BOXING_SCORECARD_INSTANCE_KEY = "boxingScorecardInstance";

    /**
     * Replaced from saved state in onRestoreInstanceState; its totals are overwritten by
     * saveScorecardState and by showAverageData.
     */
    private BoxingScorecard boxingScorecard;
    private ParseHelper parseHelper;
    private ScorecardAdapter scorecardAdapter;
    private NorleMexAverageService norleMexAverageService;
    /**
     * Null until a successful average response; setAdapter, getShareString and the share action
     * branch on it.
     */
    private NorleMexAverage norleMexAverage;
    /**
     * Set only when getAverageByContinent gets a name from Constants.continents, otherwise null;
     * showAverageData adds it to the title.
     */
    private String continent;
    /**
     * The raw "average" extra, reused as the request argument and passed on by the action_certain
     * menu item.
     */
    private String averageFight;

    /**
     * Lives inside the message menu item's action view, so it stays null until onCreateOptionsMenu
     * runs.
     */
    private TextView messageEnteredNotification;

    /**
     * Keeps addScorecard to at most one call per screen.
     */
    private boolean savedAlready = false;
    /**
     * True only for a card that already has round scores and was opened without the "editable"
     * extra.
     */
    private boolean viewMode = false;
    private boolean recent;
    private boolean averageFightBool = false;
    private boolean editable = false;
    /**
     * Set by dialogCallback and saveOrUpdateScorecard; onBackPressed saves only when it is true.
     */
    private boolean touched = false;

    @BindView(R.id.userScorecardRecyclerView)
    RecyclerView userScorecardRecyclerView;

    @BindView(R.id.f1Score)
    TextView f1Total;

    @BindView(R.id.f2Score)
    TextView f2Total;

    @BindView(R.id.title)
    TextView f1NameText;

    @BindView(R.id.date)
    TextView f2NameText;

    /**
     * Id from the "selectedId" extra; every update of an editable card targets it.
     */
    private String scorecardIdEditable = "";
    /**
     * Id for updating a card saved during this screen, taken from ParseHelper and kept across
     * recreation.
     */
    private String scorecardIdCurrent = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scoring);
        // Runs after setContentView and before the inherited linearLayoutManager, avi and extras
        // are read below.
        super.createCommonNorleMexActivityElements(this);
        userScorecardRecyclerView.setLayoutManager(linearLayoutManager);
        userScorecardRecyclerView.setHasFixedSize(true);
        avi.setVisibility(View.GONE);
        NorleMexUtils.displayChooseContinentPrompt(this, this);
        parseHelper = new ParseHelper();
        norleMexAverageService = ApiUtils.getNorleMexAverageService();
        // Every mode reads its card, and so the fighter names, from the "model" extra.
        boxingScorecard = StevenAndroidUtil.jsonToObject(extras.getString("model"), BoxingScorecard.class);

        //was this an average request?
        if (extras.getString("average") != null) {

            averageFight = extras.getString("average");

            // An empty "average" extra leaves the screen in scoring mode.
            if (!StringUtils.isNullOrEmpty(averageFight)) {
                averageFightBool = true;
                StevenAndroidUtil.showToastMessage("Average scorecard", getApplicationContext(), this);
            }
        }

        // Round scores already on the card mark a saved card; a fresh card skips this block and
        // keeps viewMode false.
        if (boxingScorecard.getFighter1RoundByRoundScores() != null) {

            getSupportActionBar().setTitle("User Scorecard");
            // For example "editable" false gives viewMode true, a read-only card, while true gives
            // viewMode false with editable true.
            viewMode = !extras.getBoolean("editable");

            recent = extras.getBoolean("recent");
            editable = extras.getBoolean("editable");
            scorecardIdEditable = extras.getString("selectedId");

            // A blank message becomes "No message", which setUserMessageIndicator treats as having
            // no message.
            if (viewMode && StringUtils.isNullOrEmpty(boxingScorecard.getMessage())) {
                boxingScorecard.setMessage("No message");
            }
        }

        if (averageFightBool) {
            avi.setVisibility(View.VISIBLE);
            //load the average scorecard off the main thread
            new Thread() {
                @Override public void run() {
                    loadAverageInfo(new NorleMexAverageRequestPayload(averageFight));
                }
            }.start();

        } else {
            setAdapter();
        }

        f1NameText.setText(boxingScorecard.getFighter1());
        f2NameText.setText(boxingScorecard.getFighter2());

        // Read-only totals come from the stored card; while scoring, the adapter reports totals
        // through updateF1Total and updateF2Total.
        if (viewMode && !averageFightBool) {

            f1Total.setText("" + boxingScorecard.getFighter1TotalScore());
            f2Total.setText("" + boxingScorecard.getFighter2TotalScore());
        }
    }

    @Override public void onResume() {
        super.onResume();
        // Average screens are skipped because their adapter may not exist yet.
        if (!averageFightBool) {
            scorecardAdapter.updateExisting();
            scorecardAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedState) {
        // Restores the id so that a card saved before recreation is updated rather than added
        // again.
        scorecardIdCurrent = savedState.getString(CURRENT_SCORECARD_ID_KEY);
        if (savedState.getString(BOXING_SCORECARD_INSTANCE_KEY) != null) {
            boxingScorecard = StevenAndroidUtil
                .jsonToObject(savedState.getString(BOXING_SCORECARD_INSTANCE_KEY),
                    BoxingScorecard.class);
        }
    }

    @SuppressWarnings("NullableProblems")
    @Override
    public void onSaveInstanceState(Bundle outState) {

        // Nothing is written while the adapter is null, as on an average screen before its data
        // arrives.
        boolean toSave = boxingScorecard != null & scorecardAdapter != null;
        if (toSave) {
            saveScorecardState();
            outState.putString(BOXING_SCORECARD_INSTANCE_KEY, StevenAndroidUtil.objectToJSON(boxingScorecard));
            // Falls back to ParseHelper's update id when no current id has been kept yet.
            outState.putString(CURRENT_SCORECARD_ID_KEY, StringUtils.isStringNotNullAndNotEmpty(scorecardIdCurrent) ? scorecardIdCurrent : parseHelper.getScorecardUpdateID());
            super.onSaveInstanceState(outState);
        }
    }

    /**
     * Copies totals and round lists onto the card before it is serialized or an ad is shown;
     * Integer.parseInt expects the total views to hold plain digits.
     */
    private void saveScorecardState() {
        //store the current scores on the scorecard
        boxingScorecard.setFighter1TotalScore(Integer.parseInt(f1Total.getText().toString()));
        boxingScorecard.setFighter2TotalScore(Integer.parseInt(f2Total.getText().toString()));
        boxingScorecard.setFighter1RoundByRoundScores(NumberUtils.toIntArray(scorecardAdapter.getf1Scores()));
        boxingScorecard.setFighter2RoundByRoundScores(NumberUtils.toIntArray(scorecardAdapter.getf2Scores()));
    }

    /**
     * Runs off the main thread from onCreate and on it from getAverageByContinent. Only a
     * successful response changes the scores; a failed call or an unsuccessful status hides the
     * spinner and shows a snackbar.
     */
    public void loadAverageInfo(NorleMexAverageRequestPayload norleMexAverageRequestPayload) {

        avi.show();

        // Every average request sends a JSON content type plus the REST API key and application id
        // from Constants.
        final HashMap<String, String> headerMapData = new HashMap<>();
        headerMapData.put("Content-Type", "application/json");
        headerMapData.put(Constants.parseRestApiKeyHeader, Constants.parseRestApiKey);
        headerMapData.put(Constants.parseApplicationIdHeader, Constants.parseApplicationId);

        norleMexAverageService
                .getNorleMexAverageScorecard(headerMapData, Constants.averageFunctionUrl, norleMexAverageRequestPayload)
                .enqueue(new Callback<NorleMexAverage>() {
                    @Override
                    public void onResponse(@NonNull Call<NorleMexAverage> call,
                        @NonNull Response<NorleMexAverage> response) {
                        // A non-2xx response goes through onFailure with an HttpException, so both
                        // failure paths end the same way.
                        if (response.isSuccessful()) {
                            norleMexAverage = response.body();
                            showAverageData();
                        } else {
                            onFailure(call, new HttpException(response));
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<NorleMexAverage> call, @NonNull Throwable t) {
                        avi.setVisibility(View.GONE);
                        StevenAndroidUtil.showSnackbarMessage("No average scorecard right now", ScoringActivity.this);
                    }
                });
    }

    /**
     * Returns the card's stored arrays, which are null on a fresh card.
     */
    public int[] getF1Array() {
        return boxingScorecard.getFighter1RoundByRoundScores();
    }

    public int[] getF2Array() {
        return boxingScorecard.getFighter2RoundByRoundScores();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Average screens get their own menu, without the message action view.
        if (averageFightBool) {
            getMenuInflater().inflate(R.menu.menu_average, menu);
        } else {
            getMenuInflater().inflate(R.menu.menu_score_not_fit, menu);

            final MenuItem menuItem = menu.findItem(R.id.action_msg);
            View actionView = MenuItemCompat.getActionView(menuItem);
            // The indicator view inside the message item's custom layout.
            messageEnteredNotification = actionView.findViewById(R.id.message_notification_text);

            setUserMessageIndicator();

            // A custom action view does not raise onOptionsItemSelected by itself, so its clicks
            // are forwarded here.
            actionView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    onOptionsItemSelected(menuItem);
                }
            });
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Scoring and editable cards open an input prompt seeded with the current message; the
        // answer comes back through dialogCallback.
        if (id == R.id.action_msg && !averageFightBool && !viewMode) {
            NorleMexUtils.displayInputPrompt(this, this,
                editable ? "Fight Message" : "What happened in this fight?", boxingScorecard.getMessage());
        }

        // Read-only cards show the stored message in a dialog instead.
        if (viewMode && id == R.id.action_msg) StevenAndroidUtil.showAlertDialog(this, "Fight Message", boxingScorecard.getMessage());

        // The chosen continent comes back through getAverageByContinent.
        if (id == R.id.action_location) NorleMexUtils.displayChooseAverageByContinentPrompt(this, this);

        if (id == R.id.action_certain) {
            Intent intent = new Intent(ScoringActivity.this, ScorecardListActivity.class);
            intent.putExtra("certainFights", true);
            intent.putExtra("averageFight", averageFight);
            startActivity(intent);
        }
        // An average screen has nothing to share until its average has arrived.
        if (id == R.id.action_share && (!averageFightBool || norleMexAverage != null)) {

            try {
                // The screenshot share runs once the permission check completes, and only with
                // the permissions granted; without them a text-only share is sent, as it is when
                // the check itself throws.
                Dexter.checkPermissions(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        String toShare = getShareString();
                        if (report.areAllPermissionsGranted()) {
                            StevenAndroidUtil.shareWithScreenshot(toShare, ScoringActivity.this, findViewById(android.R.id.content).getRootView());
                        } else {
                            StevenAndroidUtil.shareWithText(toShare, ScoringActivity.this);
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions,
                        PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            } catch (Exception e) {
                StevenAndroidUtil.shareWithText(getShareString(), this);
            }

        }
        // Average screens have no screenshot mode.
        if (id == R.id.action_screenshot && !averageFightBool) {

            Intent intent = new Intent(getApplicationContext(), ScreenshotModeActivity.class);
            int scoreArray1[], scoreArray2[];
            int length;
            // Live scores come from the adapter while scoring or editing; read-only cards use the
            // stored arrays.
            if (!viewMode || editable) {

                scoreArray1 = NumberUtils.toIntArray(scorecardAdapter.getf1Scores());
                scoreArray2 = NumberUtils.toIntArray(scorecardAdapter.getf2Scores());
                length = scoreArray1.length;
            } else {
                scoreArray1 = boxingScorecard.getFighter1RoundByRoundScores();
                scoreArray2 = boxingScorecard.getFighter2RoundByRoundScores();
                length = boxingScorecard.getFighter1RoundByRoundScores().length;
            }

            // Cards of up to 12 rounds go to the screenshot screen and longer ones get a toast;
            // for example 10 rounds passes and 15 does not.
            if (length <= 12) {
                BoxingScorecard norleMexScreenshotObj
                    = new BoxingScorecard(
                    boxingScorecard.getFighter1(), boxingScorecard.getFighter2(), length, scorecardAdapter.getF1Total(), scorecardAdapter.getF2Total(), scoreArray1, scoreArray2);
                norleMexScreenshotObj.setShareString(getShareString());
                try {
                    // A serialization error is swallowed, so the screenshot screen can start
                    // without a "model" extra.
                    intent.putExtra("model", StevenAndroidUtil.objectToJSON(norleMexScreenshotObj));
                } catch (Exception ignored) {
                }
                startActivity(intent);

            } else {
                StevenAndroidUtil
                    .showToastMessage("Sorry, this isn't available for 15 round fights yet",
                        getApplicationContext(), ScoringActivity.this);

            }
        }

        // Opens another ScoringActivity in average mode; the two fighter names joined by
        // StringUtils.spaceBetweenTwoWords become its "average" extra and so the request key.
        if (id == R.id.action_avg  && !averageFightBool) {

            Intent intent = new Intent(getApplicationContext(), ScoringActivity.class);
            String toSend = StringUtils.spaceBetweenTwoWords(boxingScorecard.getFighter1(), boxingScorecard.getFighter2());

            intent.putExtra("model", StevenAndroidUtil.objectToJSON(boxingScorecard));
            intent.putExtra("average", toSend);

            startActivity(intent);
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows the marker only for a non-empty message other than "No message" in any case, and
     * touches visibility only when it differs.
     */
    private void setUserMessageIndicator() {
        if (messageEnteredNotification != null) {
            String msg = boxingScorecard.getMessage();
            if (StringUtils.isStringNotNullAndNotEmpty(msg) && !msg.equalsIgnoreCase("No message")) {
                messageEnteredNotification.setText("\u2713");
                if (messageEnteredNotification.getVisibility() != View.VISIBLE)
                    messageEnteredNotification.setVisibility(View.VISIBLE);
            } else {
                if (messageEnteredNotification.getVisibility() != View.GONE)
                    messageEnteredNotification.setVisibility(View.GONE);
            }
        }
    }

    public void updateF1Total(int f1Sum) {
        f1Total.setText(f1Sum + "");
    }

    public void updateF2Total(int f2Sum) {
        f2Total.setText(f2Sum + "");
    }

    /**
     * The row count comes from the card before an average arrives and from the average's round
     * list after; an average with 12 rounds gives 12 rows whatever the card says.
     */
    private void setAdapter()
    {

        scorecardAdapter = new ScorecardAdapter(ScoringActivity.this, ScoringActivity.this,
               norleMexAverage == null ? boxingScorecard.getRounds() : norleMexAverage.getResult()
                .getRounds().size(), viewMode, averageFightBool, norleMexAverage, editable);

        userScorecardRecyclerView.setAdapter(scorecardAdapter);
    }

    @Override public void onBackPressed() {

        if (scorecardAdapter != null) {
            // True only when both totals are 0.
            boolean zeroesArePresent = (scorecardAdapter.getF1Total() == 0)
                & (scorecardAdapter.getF2Total() == 0);
            // A new card needs a non-zero total for at least one fighter, while an editable card
            // qualifies even at 0-0; view and average screens never qualify unless editable.
            boolean canBeSaved =
                (!viewMode && !averageFightBool && !zeroesArePresent) || editable;

            // Since only dialogCallback and saveOrUpdateScorecard set touched, a card with neither
            // a message entered nor an earlier save leaves without saving.
            if (canBeSaved && touched) {

                StevenAndroidUtil.showToastMessage(editable ? "Scorecard Updated"  : "Scorecard Saved",
                    ScoringActivity.this, ScoringActivity.this);
                saveOrUpdateScorecard();
            }
        }

        super.onBackPressed();
    }

    public void saveOrUpdateScorecard() {

        // Setting touched here makes a later back press save again.
        touched = true;

        final String scores1 = StringUtils.arrayToString(scorecardAdapter.getf1Scores());
        final String scores2 = StringUtils.arrayToString(scorecardAdapter.getf2Scores());
        final int total1 = scorecardAdapter.getF1Total();
        final int total2 = scorecardAdapter.getF2Total();
        // Keeps what follows the first space of each name, for example "Ann Cole" gives "Cole"; a
        // name with no space gives -1 + 1 = 0 and is kept whole.
        final String wholeNameOfFight = StringUtils
                .spaceBetweenTwoWords(boxingScorecard.getFighter1().substring(boxingScorecard.getFighter1().trim().indexOf(' ') + 1),
                        boxingScorecard.getFighter2().substring(boxingScorecard.getFighter2().trim().indexOf(' ') + 1));
        final String email = logger.getEmail();
        final String username = logger.getUsername();
        final String continent = logger.getContinent();
        // A null message is sent as an empty string.
        final String message = boxingScorecard.getMessage() == null ? "" : boxingScorecard.getMessage();

        scorecardIdCurrent = StringUtils.isStringNotNullAndNotEmpty(scorecardIdCurrent) ? scorecardIdCurrent : parseHelper.getScorecardUpdateID();

        // Editable cards update the "selectedId" card; otherwise a known current id is updated;
        // otherwise, with both totals non-zero and nothing added yet, one new card is added, so
        // totals 10 and 9 with no id add once and a repeat call adds nothing.
        if (editable) {
            parseHelper.updateScorecard(wholeNameOfFight, total1, total2, scores1, scores2, message, email, username, scorecardIdEditable, continent);
        } else if(StringUtils.isStringNotNullAndNotEmpty(scorecardIdCurrent)) {
            parseHelper.updateScorecard(wholeNameOfFight, total1, total2, scores1, scores2, message, email, username, scorecardIdCurrent, continent);
        } else if (total1 != 0 && total2 != 0 && StringUtils.isNullOrEmpty(scorecardIdCurrent) && !savedAlready) {
            savedAlready = true;
            parseHelper.addScorecard(wholeNameOfFight, total1, total2, scores1, scores2, message, email, username, continent);
        }
    }

    /**
     * Takes a zero-based round index into the average's rounds and needs norleMexAverage set; the
     * dialog title shows the index plus one.
     */
    public void showRoundInfo(int roundNumber) {

        double totalNumberEntries = norleMexAverage.getResult().getScorecardEntries().intValue();

        String info = NumberUtils.generateRoundInfo(norleMexAverage.getResult().getRounds()
            .get(roundNumber).getPercentageOfUsersWhoScoredForFighter1(), norleMexAverage.getResult().getRounds()
            .get(roundNumber).getPercentageOfUsersWhoScoredForFighter2(),
            totalNumberEntries,
            NumberUtils.roundNumber(norleMexAverage.getResult().getRounds().get(roundNumber).getNumberOfUsersWhoScoredForFighter1().intValue()),
            NumberUtils.roundNumber(norleMexAverage.getResult().getRounds().get(roundNumber).getNumberOfUsersWhoScoredForFighter2().intValue()),
            boxingScorecard.getFighter1(), boxingScorecard.getFighter2());

        StevenAndroidUtil
            .showAlertDialog(ScoringActivity.this, "Round " + (roundNumber + 1), info);
    }

    public void shareRound(int roundNumber) {
        // Any exception from the screenshot share falls back to a text share of the same string.
        try {
            StevenAndroidUtil.shareWithScreenshot(getShareStringForRound(roundNumber), this, findViewById(android.R.id.content).getRootView());
        } catch (Exception ignored) {
            StevenAndroidUtil.shareWithText(getShareStringForRound(roundNumber), this);
        }
    }

    /**
     * Takes a zero-based index: 0 becomes "round 1" and reads entry 0 of each score list; any
     * exception yields an empty string.
     */
    private String getShareStringForRound(int roundNumber)
    {
        roundNumber = roundNumber + 1;
        String shareString = "";

        try {
            // The hashtag is both trimmed fighter names run together.
            String hashTags = boxingScorecard.getFighter1().trim() + boxingScorecard.getFighter2().trim() + " #Boxing";
            shareString = "I scored round " + roundNumber
                    + " of " + boxingScorecard.getFighter1() + " Vs " + boxingScorecard.getFighter2()
                    + " " + scorecardAdapter.getf1Scores().get(roundNumber - 1) + "-" +
                    scorecardAdapter.getf2Scores().get(roundNumber - 1) + " with Fight Score! "
                    + "\ud83e\udd4a\ud83d\udcf1\n\nDownload: app.example/download\n\n#" + hashTags;

        } catch (Exception ignored) {

        }

        return shareString;
    }

    /**
     * Runs after a successful average response: rebuilds the adapter from the average rounds,
     * shows its totals and copies rounded totals onto the card for sharing and saved state.
     */
    public void showAverageData() {
        setAdapter();

        f1Total.setText("" + (Math.round(norleMexAverage.getResult().getFighter1TotalScore().intValue())));
        f2Total.setText("" + (Math.round(norleMexAverage.getResult().getFighter2TotalScore().intValue())));

        boxingScorecard.setFighter1TotalScore(NumberUtils.roundNumber(norleMexAverage.getResult().getFighter1TotalScore().intValue()));
        boxingScorecard.setFighter2TotalScore(NumberUtils.roundNumber(norleMexAverage.getResult().getFighter2TotalScore().intValue()));

        // The title adds the continent only when getAverageByContinent set one.
        if (!StringUtils.isNullOrEmpty(continent)) {
            getSupportActionBar().setTitle(Math.round(norleMexAverage.getResult().getScorecardEntries().intValue()) + " Entries (" + continent + ")");
        } else {
            getSupportActionBar().setTitle(Math.round(norleMexAverage.getResult().getScorecardEntries().intValue()) + " Entries");
        }

        avi.setVisibility(View.GONE);
    }

    /**
     * Picks one of three texts: a read-only card that is not recent uses the stored totals, an
     * average screen uses the entry count, and every other case uses the adapter's live totals.
     */
    private String getShareString()
    {
        String hashTags = boxingScorecard.getFighter1().trim() + boxingScorecard.getFighter2().trim();

        if (viewMode && !recent && !averageFightBool) {
            return "One user scored " + boxingScorecard.getFighter1()
                    + " Vs " + boxingScorecard.getFighter2()
                    + " "
                    + boxingScorecard.getFighter1TotalScore()
                    + "-"
                    + boxingScorecard.getFighter2TotalScore()
                    + " with Fight Score! \ud83e\udd4a\ud83d\udcf1\n\nDownload: app.example/download"
                    + "\n\n#"
                    +
                    hashTags
                    + " #Boxing";
        }

        else if (averageFightBool) {
            return Math.round((norleMexAverage.getResult().getScorecardEntries().intValue()))
                    + " fans have scored #"
                    + hashTags
                    + " so far with Fight Score. \ud83e\udd4a\ud83d\udcf1\n\nHere's the average scorecard...";
        } else {
            return "I scored " + boxingScorecard.getFighter1()
                    + " Vs " + boxingScorecard.getFighter2()
                    + " "
                    + scorecardAdapter.getF1Total()
                    + "-"
                    + scorecardAdapter.getF2Total()
                    + " with Fight Score! \ud83e\udd4a\ud83d\udcf1\n\nDownload: app.example/download"
                    + "\n\n#"
                    + hashTags
                    + " #Boxing";
        }
    }

    @Override public void showAnAd(int adIndex) {
        // Copies the current scores onto the card before the base class shows the ad.
        saveScorecardState();
        super.showAnAd(adIndex);
    }

    @Override public void showSuggestPurchaseAlert() {
        super.showSuggestPurchaseAlert();
    }

    /**
     * A name in Constants.continents narrows the request to that continent; any other name clears
     * the filter and requests the unfiltered average.
     */
    @Override
    public void getAverageByContinent(String continent) {
        avi.setVisibility(View.VISIBLE);

        if (Arrays.asList(Constants.continents).contains(continent)) {
            this.continent = continent;
            loadAverageInfo(new NorleMexAverageRequestPayload(averageFight, continent));
        } else {
            this.continent = null;
            loadAverageInfo(new NorleMexAverageRequestPayload(averageFight));
        }
    }

    /**
     * Receives the text from the input prompt and sets touched, so a back press then saves the
     * card.
     */
    @Override
    public void dialogCallback(String message) {
        touched = true;
        boxingScorecard.setMessage(message);
        setUserMessageIndicator();
    }

    @Override public void setTodaysMessage(String message) {

    }

    @Override public void showReaderContent() {

    }
}
