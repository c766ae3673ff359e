/*
 * Shows the fight schedule as a list and lets the user predict one of four outcomes per fight:
 * either fighter winning by KO/TKO or by decision. The schedule is read on a background thread in
 * onCreate. showReaderContent then fills the list and requests the poll for the fight at posClick,
 * and tapping a row switches the poll to that fight. Vote tallies live in five double fields that
 * pollClicked and updatePoll share, and updatePoll redraws all four labels and progress bars from
 * them. posClick and the two short names must be set before a vote handler runs, because they pick
 * the fight and build the share text.
 */
package activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.norlemex.boxing.android.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.Fight;
import model.interfaces.NorleMexCallback;

import util.NumberUtils;
import util.StevenAndroidUtil;
import util.StringUtils;
import util.helper.PollHelper;
import util.readers.ScheduleReader;

public class PredictActivity extends NorleMexActivity implements NorleMexCallback {

    private ScheduleReader scheduleReader;

    /**
     * Outcome labels. Selecting a fight fills them with the fighter names, and updatePoll then
     * adds counts and percentages.
     */
    @BindView(R.id.f1ko) TextView f1koText;
    @BindView(R.id.f2ko) TextView f2koText;
    @BindView(R.id.f1points) TextView f1pointsText;
    @BindView(R.id.f2points) TextView f2pointsText;

    /**
     * Tallies for the selected fight as last passed to updatePoll. entries is the total that every
     * percentage is taken against.
     */
    private double f1kos;
    private double f2kos;
    private double f1points;
    private double f2points;
    private double entries;

    /**
     * Each bar shows one outcome's percentage of entries. All four use the same drawable, set in
     * onCreate.
     */
    @BindView(R.id.f1koProgress) ProgressBar f1koProgress;
    @BindView(R.id.f2koProgress) ProgressBar f2koProgress;
    @BindView(R.id.f1pointsProgress) ProgressBar f1pointsProgress;
    @BindView(R.id.f2pointsProgress) ProgressBar f2pointsProgress;

    private ArrayList<Fight> fights = new ArrayList<>();
    private PollHelper pollHelper;
    /**
     * Fights voted on while this activity instance lives, keyed by the combined fighter names. The
     * list is held only in memory here, so it starts empty each time the screen is created.
     */
    private ArrayList<String> votedFights = new ArrayList<>();
    /**
     * Index into fights of the selected fight. It starts from the listPos extra and changes on
     * every row tap.
     */
    private int posClick = 0;
    private String f1Name = "";
    private String f2Name = "";
    private String shareText = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_predict);
        createCommonNorleMexActivityElements(this);

        pollHelper = new PollHelper(this);

        f1koProgress.setProgressDrawable(getResources().getDrawable(R.drawable.fighterpoll));
        f2koProgress.setProgressDrawable(getResources().getDrawable(R.drawable.fighterpoll));
        f1pointsProgress.setProgressDrawable(getResources().getDrawable(R.drawable.fighterpoll));
        f2pointsProgress.setProgressDrawable(getResources().getDrawable(R.drawable.fighterpoll));

        // Nothing in this file hides the loading indicator except updatePoll.
        avi.show();
        // Row to open first. showReaderContent uses it only if it is below the list size.
        posClick = extras.getInt("listPos");
        scheduleReader = new ScheduleReader(this);
        // The schedule is read off the main thread, and showReaderContent hands its view work back
        // through runOnUiThread.
        Thread thread = new Thread() {
            @Override
            public void run() {
                scheduleReader.getSchedule(ScheduleActivity.fightsURL);
            }

        };
        thread.start();
    }

    /**
     * Receives list row taps through the view binding and switches the poll to the tapped fight.
     * The labels show bare names until updatePoll next runs.
     */
    @OnItemClick(R.id.listView)
    public void onItemClick(int position) {
        avi.show();
        String f1Short = StringUtils.removeFirstWordCombineRest(fights.get(position).getFighter1());
        String f2Short = StringUtils.removeFirstWordCombineRest(fights.get(position).getFighter2());

        f1koText.setText(f1Short + " KO/TKO");
        f2koText.setText(f2Short + " KO/TKO");
        f1pointsText.setText(f1Short + " Decision");
        f2pointsText.setText(f2Short + " Decision");
        posClick = position;
        f1Name = f1Short;
        f2Name = f2Short;

        // The poll key is built the same way as in pollClicked, so lookups and votes refer to the
        // same fight.
        pollHelper.getPoll(StringUtils.spaceBetweenTwoWords(fights.get(position).getFighter1(), fights.get(position).getFighter2()));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_predict, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_share) {
            // shareText is empty until a vote is cast in this instance, so sharing before voting
            // offers empty text.
            StevenAndroidUtil.shareWithText(shareText, this);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showReaderContent() {
        // Replaces the list, so posClick now indexes the freshly read fights.
        fights = scheduleReader.getFights();

        List<Map<String, String>> data = new ArrayList<>();
        // Each row's first line holds the pairing. The second line packs rounds, weight, date and
        // location, separated by blank lines.
        for (final Fight fight : fights) {
            Map<String, String> datum = new HashMap<>(2);
            datum.put("title", fight.getFighter1() + " Vs " + fight.getFighter2());
            datum.put("date", "\n" + fight.getRounds() +
                    " Rounds \n\n" + fight.getWeight() +
                    "\n\n" + fight.getDate() +
                    "\n\n" + fight.getLocation() + "\n");

            data.add(datum);
        }

        final SimpleAdapter adapter = new SimpleAdapter(this, data,
                android.R.layout.simple_list_item_2,
                new String[]{"title", "date"},
                new int[]{android.R.id.text1, android.R.id.text2});

        // The adapter, labels and poll request touch views, so they run on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                lv.setAdapter(adapter);

                // Guards against a listPos beyond the list. If it is out of range, no row is
                // selected and no poll is requested.
                if (posClick < lv.getCount()) {
                    String f1Short = StringUtils.removeFirstWordCombineRest(fights.get(posClick).getFighter1());
                    String f2Short = StringUtils.removeFirstWordCombineRest(fights.get(posClick).getFighter2());

                    f1koText.setText(f1Short + " KO/TKO");
                    f2koText.setText(f2Short + " KO/TKO");
                    f1pointsText.setText(f1Short + " Decision");
                    f2pointsText.setText(f2Short + " Decision");
                    f1Name = f1Short;
                    f2Name = f2Short;

                    pollHelper.getPoll(StringUtils.spaceBetweenTwoWords(fights.get(posClick).getFighter1(), fights.get(posClick).getFighter2()));

                    // Scrolls the list to the preselected fight.
                    lv.setSelection(posClick);
                }
            }
        });
    }

    /**
     * Each of the four vote handlers adds one to its own tally and redraws. A zero from
     * pollClicked means the fight was already voted on, so no redraw happens.
     */
    public void onClickf1ko(View v) {
        f1kos = pollClicked(f1kos, "f1ko", "KO/TKO", fighter1ToWin());
        if (f1kos != 0) {
            updatePoll(f1kos, f2kos, f1points, f2points, entries);
        }
    }

    public void onClickf2ko(View v) {
        f2kos = pollClicked(f2kos, "f2ko", "KO/TKO", fighter2ToWin());
        if (f2kos != 0) {
            updatePoll(f1kos, f2kos, f1points, f2points, entries);
        }
    }

    public void onClickf1points(View v) {
        f1points = pollClicked(f1points, "f1points", "decision", fighter1ToWin());
        if (f1points != 0) {
            updatePoll(f1kos, f2kos, f1points, f2points, entries);
        }
    }
    public void onClickf2points(View v) {
        f2points = pollClicked(f2points, "f2points", "decision", fighter2ToWin());
        if (f2points != 0) {
            updatePoll(f1kos, f2kos, f1points, f2points, entries);
        }
    }

    /**
     * Allows one vote per fight. On a first vote it passes typeToSend to pollHelper.addPoll,
     * remembers the fight, bumps entries, builds the share text and returns toUpdate + 1. On a
     * repeat vote it returns 0. Example: with f1kos 2 and entries 5, a first f1 KO tap leaves
     * entries at 6 and gives f1kos 3 to updatePoll.
     */
    private double pollClicked(double toUpdate, String typeToSend, String typeOfVote, String pickedFighter) {
        String fightSelected = StringUtils.spaceBetweenTwoWords(fights.get(posClick).getFighter1(), fights.get(posClick).getFighter2());
        if (!votedFights.contains(fightSelected)) {
            pollHelper.addPoll(fightSelected, typeToSend);
            votedFights.add(fightSelected);
            StevenAndroidUtil.showToastMessage("Vote cast, share it?", getApplicationContext(), this);
            entries++;
            constructVotedSharedString(typeOfVote, pickedFighter);
            return toUpdate + 1;
        } else {
            StevenAndroidUtil.showToastMessage("Already voted on this fight!", getApplicationContext(), this);
            return 0;
        }
    }

    /**
     * Builds the text offered by the share menu item. The tag joins both short names with no
     * space, so with f1Name Smith and f2Name Jones the text ends with #SmithJones #Boxing.
     */
    private void constructVotedSharedString(String typeOfVote, String pickedFighter) {
        String tag = f1Name + f2Name + " #Boxing";
        shareText = "I voted for " + pickedFighter + " by " + typeOfVote + " with Fight Score! \uD83E\uDD4A\uD83D\uDCF1" + "\n\n" + "Download: app.example/download" + "\n\n#" + tag;
    }

    /**
     * Gives, for example, "Smith to beat Jones", used as the picked fighter in the share text.
     */
    private String fighter1ToWin() {
        return f1Name + " to beat " + f2Name;
    }

    private String fighter2ToWin() {
        return f2Name + " to beat " + f1Name;
    }


    /**
     * Stores the given tallies as current state, so the next local vote counts on top of them. It
     * then rewrites each label as name, outcome, rounded count and percentage of entries. The same
     * percentage drives each progress bar, and the loading indicator is hidden last.
     */
    public void updatePoll(double f1Kos, double f2Kos, double f1Points, double f2Points, double entries) {
        this.f1kos = f1Kos;
        this.f2kos = f2Kos;
        this.f1points = f1Points;
        this.f2points = f2Points;
        this.entries = entries;

        f1koText.setText(f1Name + " KO/TKO " +  NumberUtils.roundNumber(f1Kos) + " votes (" + NumberUtils.getIntPercentageAsTotal(f1Kos, entries) + "%)");
        f2koText.setText(f2Name + " KO/TKO  " +  NumberUtils.roundNumber(f2Kos) + " votes (" + NumberUtils.getIntPercentageAsTotal(f2Kos, entries) + "%)");

        f1pointsText.setText(f1Name + " Decision " +  NumberUtils.roundNumber(f1Points) + " votes (" + NumberUtils.getIntPercentageAsTotal(f1Points, entries) + "%)");
        f2pointsText.setText(f2Name + " Decision " +  NumberUtils.roundNumber(f2Points) + " votes (" + NumberUtils.getIntPercentageAsTotal(f2Points, entries) + "%)");

        f1koProgress.setProgress(NumberUtils.getIntPercentageAsTotal(f1Kos, entries));
        f2koProgress.setProgress(NumberUtils.getIntPercentageAsTotal(f2Kos, entries));
        f1pointsProgress.setProgress(NumberUtils.getIntPercentageAsTotal(f1Points, entries));
        f2pointsProgress.setProgress(NumberUtils.getIntPercentageAsTotal(f2Points, entries));

        avi.hide();
    }

    /**
     * Required by NorleMexCallback; this screen does nothing with it.
     */
    @Override
    public void dialogCallback(String username) {

    }

    /**
     * Also part of NorleMexCallback and left empty on this screen, as is setTodaysMessage below.
     */
    @Override
    public void getAverageByContinent(String data) {

    }

    @Override
    public void setTodaysMessage(String msg) {}
}
