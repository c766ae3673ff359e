/*
 * Shows a list of boxing scorecards (either the user's own, all of them, or only those of one
 * named fight) and lets the user search, refresh, delete, open or rescore them. On creation and on
 * each refresh, loadScorecards asks a ScorecardRetrieverHelper on a background thread to fetch the
 * chosen set. loadFights then builds the ScorecardListAdapter from the helper's list on the UI
 * thread. The adapter, the header count and the position-based actions all index the same list
 * returned by scorecardRetrieverHelper.getScorecards(). Replacing the helper on refresh therefore
 * discards the old list.
 */
package activity;

import adapter.ScorecardListAdapter;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;

import com.norlemex.boxing.android.R;

import model.BoxingScorecard;

import util.StevenAndroidUtil;
import util.helper.ScorecardRetrieverHelper;

public class ScorecardListActivity extends NorleMexActivity implements SwipeRefreshLayout.OnRefreshListener{

    private ScorecardRetrieverHelper scorecardRetrieverHelper;
    private ScorecardListAdapter scorecardListAdapter;

    /**
     * Set from the "recent" extra; when true, titles use the "My" wording and opened scorecards
     * are passed as editable.
     */
    private boolean myScorecards;
    /**
     * When true, only scorecards of the fight named in averageFight are loaded, and myScorecards
     * is forced to false.
     */
    private boolean certainFights = false;
    /**
     * Fight key passed to getCertainScorecards; it stays empty unless certainFights is set.
     */
    private String averageFight = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scorecard_list);

        super.createCommonNorleMexActivityElements(this);

        scorecardSummaryRecyclerView.setLayoutManager(linearLayoutManager);
        scorecardSummaryRecyclerView.setHasFixedSize(true);
        scorecardRetrieverHelper = new ScorecardRetrieverHelper(this);

        // If the "recent" extra is missing, getBoolean returns false, so the general list is
        // shown.
        myScorecards = extras.getBoolean("recent");

        if(myScorecards){
            getSupportActionBar().setTitle("My Scorecards");
        }

        //Shows the scorecards of a certain fight only
        certainFights = extras.getBoolean("certainFights");
        if(certainFights){
            averageFight = extras.getString("averageFight");
            getSupportActionBar().setTitle("View All");
            StevenAndroidUtil.showToastMessage("Viewing all " + averageFight + " scorecards", this.getApplicationContext(), this);
            // A fight-specific listing is never treated as the user's own list, so it opens
            // read-only and keeps the "View All" title.
            myScorecards = false;
        }

        //Start the Indeterminate Progress Bar
        avi.show();

        swipeRefreshLayout.setOnRefreshListener(this);
        // The adapter is not attached here; it is created later in loadFights, so the list stays
        // empty until then.
        loadScorecards();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_scorecard_list, menu);

        MenuItem searchItem = menu.findItem(R.id.coin_filter);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // The adapter is null until loadFights has run and again during a refresh, so
                // typing early is ignored.
                if(scorecardListAdapter!= null) {
                    scorecardListAdapter.filter(s);
                }
                return true;
            }
            @Override
            public boolean onQueryTextChange(String s) {
                if(scorecardListAdapter != null) {
                    scorecardListAdapter.filter(s);
                }
                return true;
            }
        });

        return true;
    }

    /**
     * Builds the adapter from whatever list the helper currently holds and hides both loading
     * indicators. Any exception inside the posted block is swallowed, which leaves the spinners
     * showing.
     */
    public void loadFights() {

        //Need to run this on the UI thread as to avoid the must be executed on the creator thread issues
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                try {
                    scorecardListAdapter = new ScorecardListAdapter(scorecardRetrieverHelper.getScorecards(), ScorecardListActivity.this);
                    //Use this to display desired content
                    scorecardListAdapter.setDisplayMyScorecards(myScorecards);
                    scorecardSummaryRecyclerView.setAdapter(scorecardListAdapter);

                    avi.hide();
                    //Stop the Swipe Refresh Indicator if it is running
                    swipeRefreshLayout.setRefreshing(false);

                } catch (Exception ex) {

                }
            }
        });

        // This runs on the calling thread right after the block is posted, not inside it, so the
        // count is read before the adapter is attached.
        setNumberOfScorecardsHeader(scorecardRetrieverHelper.getScorecards().size());

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_refresh) {

            //Remove the list adapter for the refresh
            scorecardSummaryRecyclerView.setAdapter(null);
            // A fresh helper starts with its own list, so the reload does not append to the
            // previous results.
            scorecardRetrieverHelper = new ScorecardRetrieverHelper(this);
            swipeRefreshLayout.setRefreshing(true);
            loadScorecards();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * position indexes the helper's list, which is the same list the adapter shows. The backing
     * delete is issued by id first, and the item is removed from the local list after that.
     */
    public void showDeleteScorecardPrompt(int position) {

        new AlertDialog.Builder(this).setMessage("Do you want to delete this scorecard?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        //Delete the scorecard
                        scorecardRetrieverHelper.deleteScorecard(scorecardRetrieverHelper.getScorecards().get(position).getId());
                        //Remove from the collection
                        scorecardRetrieverHelper.getScorecards().remove(position);
                        // The list is changed in place, so a full refresh notice is enough to
                        // redraw it.
                        scorecardListAdapter.notifyDataSetChanged();

                        //Adjust the number of scorecards on the header
                        setNumberOfScorecardsHeader(scorecardRetrieverHelper.getScorecards().size());
                        StevenAndroidUtil.showToastMessage("Scorecard Deleted", ScorecardListActivity.this, ScorecardListActivity.this);
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        //Do nothing its just a cancel
                    }
                }).show();

    }

    @Override
    public void onRefresh() {
        refreshScorecards();
    }

    /**
     * Same reset as the refresh menu action: detach the adapter, replace the helper, show the
     * spinner, reload.
     */
    private void refreshScorecards() {
        //Remove the list adapter for refreshing
        scorecardSummaryRecyclerView.setAdapter(null);
        scorecardRetrieverHelper = new ScorecardRetrieverHelper(this);
        swipeRefreshLayout.setRefreshing(true);
        loadScorecards();
    }

    /**
     * Fetching runs off the UI thread. Which query runs depends on certainFights, with
     * myScorecards choosing between own and all scorecards otherwise.
     */
    public void loadScorecards() {
        new Thread() {
            public void run() {
                if(certainFights){
                    scorecardRetrieverHelper.getCertainScorecards(averageFight);
                }else {
                    scorecardRetrieverHelper.getScorecards(myScorecards);
                }
            }
        }.start();
    }

    public void startScoringActivity(int position) {
        Intent intent = new Intent(this.getApplicationContext(), ScoringActivity.class);
        // The chosen scorecard travels to ScoringActivity as JSON, together with its id.
        intent.putExtra("model", StevenAndroidUtil.objectToJSON(scorecardRetrieverHelper.getScorecards().get(position)));
        intent.putExtra("recent", myScorecards);
        // Only the user's own scorecards are opened as editable.
        intent.putExtra("editable", myScorecards);
        intent.putExtra("certainFights", certainFights);
        intent.putExtra("selectedId", scorecardRetrieverHelper.getScorecards().get(position).getId());

        startActivity(intent);
    }

    /**
     * Starts a blank scorecard for the same bout. Only the fighters and round count are copied, so
     * no scores or id carry over, and no "recent" or "editable" extras are sent.
     */
    public void scoreFight(int position) {
        Intent intent = new Intent(this.getApplicationContext(), ScoringActivity.class);
        BoxingScorecard boxingScorecard = new BoxingScorecard();

        boxingScorecard.setFighter1(scorecardRetrieverHelper.getScorecards().get(position).getFighter1());
        boxingScorecard.setFighter2(scorecardRetrieverHelper.getScorecards().get(position).getFighter2());
        boxingScorecard.setRounds(scorecardRetrieverHelper.getScorecards().get(position).getRounds());

        intent.putExtra("model", StevenAndroidUtil.objectToJSON(boxingScorecard));

        startActivity(intent);
    }

    /**
     * For example, 3 gives "My 3 Scorecards", while 1 or 0 gives "My Scorecards". When
     * myScorecards is false the title is left unchanged.
     */
    private void setNumberOfScorecardsHeader(int numberOfScorecards) {
        //Adjust the number of scorecards on the header
        try {
            if(myScorecards && numberOfScorecards > 1) {
                getSupportActionBar().setTitle("My " + numberOfScorecards + " Scorecards");
            }else if(myScorecards) {
                getSupportActionBar().setTitle("My Scorecards");
            }
        }catch(Exception ex) {}
    }

}
