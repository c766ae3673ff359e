/*
 * Backs a RecyclerView with one row per boxing round, each row holding a score button and a
 * progress bar for each fighter. Round scores live in f1Scores and f2Scores, which also set the
 * item count; the constructor fills them from average user scores, from the activity's saved
 * arrays, or with zeros. Tapping a score button cycles that score 10, 9, 8, 7, 6, 5 and back to
 * 10, gives an unscored opponent 9 when the tapped score is 10, recomputes both totals and pushes
 * them to ScoringActivity, redraws every row and saves. Rounds must be scored in order, and each
 * round's buttons are recorded at bind time so the opponent's button text can be changed.
 */
package adapter;

import activity.ScoringActivity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.norlemex.boxing.android.R;

import java.util.ArrayList;

import model.average.NorleMexAverage;

import util.NorleMexUtils;
import util.StevenAndroidUtil;
import util.helper.Logger;

public class ScorecardAdapter extends RecyclerView.Adapter<ScorecardAdapter.ViewHolder> {

    private Context context;
    private ScoringActivity scoringActivity;
    /**
     * Holder of the most recently bound row; updateColours and getColours read it, so they act on
     * that row's buttons and original colour.
     */
    private ViewHolder holder;
    /**
     * viewMode and avgFight both block score taps and sharing unless editable is set; avgFight
     * also makes a row click show that round's info.
     */
    private boolean viewMode;
    private boolean editable;
    private boolean avgFight;

    /**
     * Round last changed by a tap, starting at 0; onBindViewHolder recolours that round's row from
     * getColours.
     */
    private int colourPosition;
    private Logger logger;

    private ArrayList<Integer> f1Scores = new ArrayList<>();
    private ArrayList<Integer> f2Scores = new ArrayList<>();
    /**
     * Kept current by updateF1Total and updateF2Total and exposed through the getters;
     * updateExisting also adds to them.
     */
    private int f1Total;
    private int f2Total;

    // progress values for average user fight scores, filled once in the constructor
    private boolean avgFightLoaded;
    private ArrayList<Integer> f1ProgressArray = new ArrayList<>();
    private ArrayList<Integer> f2ProgressArray = new ArrayList<>();

    // score buttons per round, used to update the other fighter's button text
    private ArrayList<Button> f1ButtonArray = new ArrayList<>();
    private ArrayList<Button> f2ButtonArray = new ArrayList<>();


    public ScorecardAdapter(Context context, ScoringActivity scoringActivity, int numRounds, boolean viewMode,
                            boolean avgFight, NorleMexAverage avgUserScores, boolean editable) {
        this.context = context;
        this.scoringActivity = scoringActivity;
        this.viewMode = viewMode;
        this.avgFight = avgFight;
        this.editable = editable;
        this.logger = new Logger(context);

        // used to bind average scores to fighter button text
        if (avgFight) {
            // When the average has rounds, it must hold at least numRounds of them, since round i
            // is read for each i; with null or empty rounds nothing is added and the list shows no
            // rows.
            for (int i = 0; i < numRounds; i++) {
                if (avgUserScores.getResult().getRounds() != null && !avgUserScores.getResult().getRounds().isEmpty()) {
                    f1Scores.add(avgUserScores.getResult().getRounds().get(i).getFighter1Score());
                    f2Scores.add(avgUserScores.getResult().getRounds().get(i).getFighter2Score());

                    // A round averaged at 0-0 gets empty progress bars even if percentages are
                    // present.
                    if (f1Scores.get(i) == 0 && f2Scores.get(i) == 0) {
                        f1ProgressArray.add(0);
                        f2ProgressArray.add(0);
                    } else {
                        f1ProgressArray.add(avgUserScores.getResult().getRounds().get(i).getPercentageOfUsersWhoScoredForFighter1());
                        f2ProgressArray.add(avgUserScores.getResult().getRounds().get(i).getPercentageOfUsersWhoScoredForFighter2());
                    }
                }
            }

            // Set even when no rounds were added; it is the only switch that makes
            // onBindViewHolder apply progress values.
            avgFightLoaded = true;
        } else {
            // restore previously saved rounds if the scorecard has them
            if (this.scoringActivity.getF1Array() != null) {
                // The progress lists stay empty on this path, which is harmless because
                // avgFightLoaded stays false and they are never read.
                updateExisting();

            } else {
                f1Scores.clear();
                f2Scores.clear();
                for (int i = 0; i < numRounds; i++) {
                    // Zero means unscored: canEditRound blocks the next round while a zero
                    // remains, and the first tap turns a zero into 10.
                    f1Scores.add(i, 0);
                    f2Scores.add(i, 0);
                    f1ProgressArray.add(0);
                    f2ProgressArray.add(0);
                }
            }
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.list_item_string)
        TextView listItemText;

        @BindView(R.id.fighter1Score)
        Button fighter1Score;
        @BindView(R.id.fighter2Score)
        Button fighter2Score;

        @BindView(R.id.progressBar)
        ProgressBar f1Progress;
        @BindView(R.id.progressBar2)
        ProgressBar f2Progress;

        // original text colour of the score button
        int originalColor;

        private int position;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Taken from fighter 1's initial text colour and reused for both buttons when a round
            // is level.
            originalColor = fighter1Score.getCurrentTextColor();
        }

        private void setClickablePosition(int position) {
            // Rewritten on every bind, so the handlers act on the round this recycled row
            // currently shows.
            this.position = position;
        }

        @OnLongClick(R.id.user_scorecard_summary)
        boolean viewLongClicked() {
            // Sharing happens only in normal scoring mode, yet true is always returned so the long
            // press counts as consumed.
            if (!viewMode && !avgFight) {
                scoringActivity.shareRound(position);
            }

            return true;
        }

        @OnClick(R.id.user_scorecard_summary)
        void viewClicked() {
            if (avgFight) {
                scoringActivity.showRoundInfo(position);
            }
        }

        @OnClick(R.id.fighter1Score)
        void fighter1RoundButtonClicked(View view) {
            // Taps score in normal scoring mode, or whenever editable is set, even in view or
            // average mode.
            if ((!viewMode && !avgFight) || editable) {
                onFighterRoundScorePressed(view, f1Scores, position);
            }
        }

        @OnClick(R.id.fighter2Score)
        void fighter2RoundButtonClicked(View view) {
            if ((!viewMode && !avgFight) || editable) {
                onFighterRoundScorePressed(view, f2Scores, position);
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflate the layout for the individual rows in the list
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.user_scorecard_summary, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Must be set before updateColours runs at the end of this method, which reads it.
        this.holder = holder;
        holder.setClickablePosition(position);


        // bind data to display
        holder.listItemText.setText("" + (position + 1));

        if (logger.isDarkTheme()) {
            Drawable drawable = ContextCompat.getDrawable(scoringActivity, R.drawable.fighter1_dark);
            Drawable drawable2 = ContextCompat.getDrawable(scoringActivity, R.drawable.fighter2_dark);
            holder.f1Progress.setProgressDrawable(drawable);
            holder.f2Progress.setProgressDrawable(drawable2);
        } else {
            Drawable drawable = ContextCompat.getDrawable(scoringActivity, R.drawable.fighter1);
            Drawable drawable2 = ContextCompat.getDrawable(scoringActivity, R.drawable.fighter2);
            holder.f1Progress.setProgressDrawable(drawable);
            holder.f2Progress.setProgressDrawable(drawable2);
        }

        if (avgFightLoaded) {
            holder.f1Progress.setProgress(f1ProgressArray.get(position));
            holder.f2Progress.setProgress(f2ProgressArray.get(position));
        }

        // Skipped until at least one row's buttons have been recorded.
        if (position == colourPosition && !f1ButtonArray.isEmpty()) {
            int[] colours = getColours(position);
            holder.fighter1Score.setTextColor(colours[0]);
            holder.fighter2Score.setTextColor(colours[1]);
        }

        // Adds this row's buttons only while the lists have no entry for this position, so
        // rebinding a recycled row keeps the buttons already stored.
        if (f1ButtonArray.size() <= position) {
            f1ButtonArray.add(holder.fighter1Score);
            f2ButtonArray.add(holder.fighter2Score);
        }

        holder.fighter1Score.setText("" + f1Scores.get(position));
        holder.fighter2Score.setText("" + f2Scores.get(position));

        // Totals are recomputed and sent to the activity on every bind, not only after a tap.
        updateBothFighterTotals();
        updateColours(position);
    }

    @Override
    public int getItemCount() {
        return f1Scores.size();
    }

    /**
     * fighterScores is the tapped fighter's list and roundNum is zero-based; the other fighter's
     * list is reached through the member fields.
     */
    private void onFighterRoundScorePressed(View view, ArrayList<Integer> fighterScores, int roundNum) {

        // check if they've scored the previous round first
        if (canEditRound(roundNum)) {
            colourPosition = roundNum;

            Button scoreButton = (Button) view;
            // The button text is always a number written by this adapter, so parseInt receives a
            // plain integer.
            int newFighterScore = getNewFighterScore(Integer.parseInt(scoreButton.getText().toString()));
            scoreButton.setText("" + newFighterScore);

            // Writing back to the list lets the totals, the opponent adjustment and the save see
            // the new score.
            fighterScores.set(roundNum, newFighterScore);

            // roundNum is zero-based, so 5 is the sixth round; the prompt shows only when the
            // logger's opened count is even.
            if (roundNum == 5) {
                if (logger.getOpened() % 2 == 0) {
                    NorleMexUtils.displayRatePromptDuringScorecard(scoringActivity, context);
                }
            }

            if (roundNum == 3) {
                if (logger.getOpened() % 3 == 0) {
                    scoringActivity.showSuggestPurchaseAlert();
                }
            }

            // The opponent is adjusted before totals are summed so the automatic 9 is included;
            // for example, fighter 1 tapping an unscored round 0 gives 10, fighter 2 at 0 becomes
            // 9, and the totals become 10 and 9. notifyDataSetChanged then rebinds every row to
            // refresh the labels and colours.
            updateBothFighterRoundScores(roundNum);
            updateBothFighterTotals();
            notifyDataSetChanged();

            scoringActivity.saveOrUpdateScorecard();

            scoringActivity.showAnAd(roundNum);

        } else {
            // Shown when either fighter still has 0 in the previous round.
            StevenAndroidUtil.showSnackbarMessage("Please score the previous round(s) first", scoringActivity);
        }
    }

    public ArrayList<Integer> getf1Scores() {
        return f1Scores;
    }

    public ArrayList<Integer> getf2Scores() {
        return f2Scores;
    }

    public int getF1Total() {
        return f1Total;
    }

    public int getF2Total() {
        return f2Total;
    }

    /**
     * Sums every round, counting unscored rounds as 0; an empty list gives 0.
     */
    private void updateF1Total() {
        int total = 0;

        for (int score : f1Scores) {
            total += score;
        }

        f1Total = total;
        scoringActivity.updateF1Total(f1Total);
    }

    private void updateF2Total() {
        int total = 0;

        for (int score : f2Scores) {
            total += score;
        }

        f2Total = total;
        scoringActivity.updateF2Total(f2Total);
    }

    private void updateBothFighterRoundScores(int roundNum) {
        changeFighter1RoundScore(roundNum);
        changeFighter2RoundScore(roundNum);
    }

    private void updateBothFighterTotals() {
        updateF1Total();
        updateF2Total();
    }

    /**
     * A level round gets the original colour on both, as a recycled row may show another round's.
     */
    private void updateColours(int roundNum) {
        // The higher score gets the first colour and the lower score the second; a level round
        // restores the original colour.
        if (f1Scores.get(roundNum) > f2Scores.get(roundNum)) {
            holder.fighter1Score.setTextColor(Color.parseColor("#00b30b"));
            holder.fighter2Score.setTextColor(Color.parseColor("#e52101"));
        } else if (f2Scores.get(roundNum) > f1Scores.get(roundNum)) {
            holder.fighter1Score.setTextColor(Color.parseColor("#e52101"));
            holder.fighter2Score.setTextColor(Color.parseColor("#00b30b"));
        } else {
            holder.fighter1Score.setTextColor(holder.originalColor);
            holder.fighter2Score.setTextColor(holder.originalColor);
        }
    }

    private int[] getColours(int roundNum) {
        // Returns the colours as {fighter 1, fighter 2} without touching any view; a level round
        // keeps the original colour for both.
        int[] colours = new int[]{holder.originalColor, holder.originalColor};

        if (f1Scores.get(roundNum) > f2Scores.get(roundNum)) {
            colours[0] = Color.parseColor("#00b30b");
            colours[1] = Color.parseColor("#e52101");

        } else if (f2Scores.get(roundNum) > f1Scores.get(roundNum)) {
            colours[0] = Color.parseColor("#e52101");
            colours[1] = Color.parseColor("#00b30b");
        }

        return colours;
    }

    private void changeFighter1RoundScore(int roundNum) {
        // Only an unscored fighter facing a 10 is changed; for example, f2 at 10 and f1 at 0 makes
        // f1 9, while an f1 already at 8 stays 8.
        if (f2Scores.get(roundNum) == 10 && f1Scores.get(roundNum) == 0) {
            f1Scores.set(roundNum, 9);
            // Needs this round's button to have been recorded during a bind.
            f1ButtonArray.get(roundNum).setText("9");
        }
    }

    private void changeFighter2RoundScore(int roundNum) {
        if (f1Scores.get(roundNum) == 10 && f2Scores.get(roundNum) == 0) {
            f2Scores.set(roundNum, 9);
            f2ButtonArray.get(roundNum).setText("9");
        }
    }

    private boolean canEditRound(int roundNum) {
        boolean canEdit = true;

        // Round 0 is always editable; round n needs both fighters to be non-zero in round n-1. For
        // example, round 2 is refused while round 1 stands at 10-0.
        if (roundNum != 0 && (f1Scores.get(roundNum - 1) == 0 || f2Scores.get(roundNum - 1) == 0)) {
            canEdit = false;
        }

        return canEdit;
    }

    /**
     * Replaces the scores with the activity's saved arrays and expects the fighter 2 array to be
     * at least as long as the fighter 1 array. The totals are added to rather than reset, and the
     * next updateBothFighterTotals replaces them with fresh sums; no redraw is requested here.
     */
    public void updateExisting() {
        if (scoringActivity.getF1Array() != null) {
            f1Scores.clear();
            f2Scores.clear();
            for (int i = 0; i < scoringActivity.getF1Array().length; i++) {
                f1Scores.add(i, scoringActivity.getF1Array()[i]);
                f2Scores.add(i, scoringActivity.getF2Array()[i]);
                f1Total += scoringActivity.getF1Array()[i];
                f2Total += scoringActivity.getF2Array()[i];
            }
        }
    }

    // scores cycle downwards from 10 on each press
    private int getNewFighterScore(int fighterScore) {
        // an unscored round or the lowest score wraps back to 10
        if (fighterScore == 0 || fighterScore == 5) {
            return 10;
        }

        // For example, 7 becomes 6, and the next press after 5 gives 10 again.
        return fighterScore - 1;
    }
}
