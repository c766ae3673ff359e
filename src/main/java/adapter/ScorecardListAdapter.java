/*
 * Lists boxing scorecards in a RecyclerView, showing the fight name with both totals, plus the
 * date or the username and date. The adapter shows and filters the list passed in by the caller,
 * and rebuilds it from a snapshot taken in the constructor. Each row's click and long press report
 * its bound position to ScorecardListActivity, and displayMyScorecards chooses between the delete
 * prompt and scoring on a long press, as well as the info text.
 */
package adapter;

import activity.ScorecardListActivity;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.norlemex.boxing.android.R;

import java.util.ArrayList;
import java.util.List;

import model.BoxingScorecard;

import util.StringUtils;

public class ScorecardListAdapter extends RecyclerView.Adapter<ScorecardListAdapter.ScorecardViewHolder> {

    /**
     * The caller's list itself, not a copy: filter clears and refills it, so the caller sees the
     * filtered contents.
     */
    private List<BoxingScorecard> boxingScorecards;
    /**
     * Snapshot of the scorecards at construction time; every filter call rebuilds the shown list
     * from it, so later additions to the shown list are lost on the next filter.
     */
    private List<BoxingScorecard> itemsCopy;

    private boolean displayMyScorecards;
    private ScorecardListActivity scorecardListActivity;

    public class ScorecardViewHolder extends RecyclerView.ViewHolder {
        private int position;

        @BindView(R.id.fight_name)
        TextView fightName;
        @BindView(R.id.scorecard_info)
        TextView scorecardInfo;

        ScorecardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setClickablePosition(int position) {
            this.position = position;
        }

        /**
         * Your own scorecards offer deletion on a long press, while other users' scorecards start
         * scoring that fight; either way the event is consumed.
         */
        @OnLongClick(R.id.scorecard_summary)
        boolean viewLongClicked() {
            if (displayMyScorecards) {
                scorecardListActivity.showDeleteScorecardPrompt(position);
            } else {
                scorecardListActivity.scoreFight(position);
            }

            return true;
        }

        @OnClick(R.id.scorecard_summary)
        void viewClicked() {
            scorecardListActivity.startScoringActivity(position);
        }
    }

    public ScorecardListAdapter(List<BoxingScorecard> scorecards, ScorecardListActivity context) {
        this.boxingScorecards = scorecards;
        this.scorecardListActivity = context;

        this.itemsCopy = new ArrayList<>();
        itemsCopy.addAll(boxingScorecards);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public ScorecardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflate the layout for the individual rows in the list
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.scorecard_summary, parent, false);
        return new ScorecardViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ScorecardViewHolder holder, int position) {
        // bind data to display
        String date = StringUtils.generateDateTimeDisplayString(boxingScorecards.get(position).getDate());
        holder.setClickablePosition(position);
        // The title reads as the fight name followed by the totals, for example "Title 115-113".
        holder.fightName.setText(boxingScorecards.get(position).getFightName() +
                " " + boxingScorecards.get(position).getFighter1TotalScore() + "-" + boxingScorecards.get(position).getFighter2TotalScore());

        if (displayMyScorecards) {
            holder.scorecardInfo.setText(date);
        } else {
            // The info for other users' scorecards starts with a blank line, then the username,
            // then the date.
            holder.scorecardInfo.setText("\nUser: " + boxingScorecards.get(position).getUsername() +
                    "\n" + date);
        }
    }

    /**
     * The match is a case-insensitive substring test on either fighter's name; for example, the
     * query "AB" keeps a scorecard with fighter "xaby". An empty query restores every scorecard
     * from the snapshot.
     */
    public void filter(String queryText) {
        boxingScorecards.clear();

        if (queryText.isEmpty()){
            boxingScorecards.addAll(itemsCopy);
        } else{
            queryText = queryText.toLowerCase();

            for(BoxingScorecard item: itemsCopy){
                if (item.getFighter1().toLowerCase().contains(queryText) || item.getFighter2().toLowerCase().contains(queryText)) {
                    boxingScorecards.add(item);
                }
            }
        }

        // refresh the list with filtered scorecard
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return boxingScorecards.size();
    }

    /**
     * Takes effect only when rows are next bound; no redraw is requested here.
     */
    public void setDisplayMyScorecards(boolean displayMyScorecards) {
        this.displayMyScorecards = displayMyScorecards;
    }
}
