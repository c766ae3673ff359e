/*
 * Main schedule screen. It sets up the shared screen elements, loads upcoming fights from
 * fightsURL into a recycler view, and offers pull-to-refresh and a search box that filters the
 * list. All of onCreate's setup calls run after setContentView. onRefresh repeats the load, and
 * showReaderContent builds a new adapter on the UI thread each time fights arrive.
 */
package activity;

import adapter.FightScheduleAdapter;

import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.OnClick;

import com.norlemex.boxing.android.R;

import model.interfaces.NorleMexCallback;

import util.StevenAndroidUtil;

public class ScheduleActivity extends AppOpenActivity implements SwipeRefreshLayout.OnRefreshListener, NorleMexCallback {

    /**
     * Replaced on every load. It is null before the first load, so search input does nothing until
     * then.
     */
    private FightScheduleAdapter fightScheduleAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule);
        super.createCommonNorleMexActivityElements(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        parseHelper.getStartMessage(this);
        getSupportActionBar().setTitle("Schedule");
        super.setUpFightTypeChooser(this);
        super.askForAppPermissions();
        super.loadUpcoming(fightsURL, this);
        super.setUpDrawerAndNavigation();
        super.checkAndSubscribeToMailchimp();
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_schedule, menu);

        MenuItem item = menu.findItem(R.id.fight_filter);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(item);

        // Both submitting and every change to the query filter the list, so results update as the
        // user types.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                if (fightScheduleAdapter != null) {
                    fightScheduleAdapter.filter(query);
                }
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (fightScheduleAdapter != null) {
                    fightScheduleAdapter.filter(newText);
                }
                return true;
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both checks run before the superclass handler, which still sees every item.
        if (item.getItemId() == R.id.restore_purchases) {
            super.purchaseDetails();
        }
        if (item.getItemId() == R.id.action_privacy) {
            StevenAndroidUtil.openURL(this, "http://support.example/Support.html");
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        // Reuses the initial load. showReaderContent then stops the refresh spinner.
        loadUpcoming(fightsURL, this);
    }

    @Override
    public void showReaderContent() {
        // Adapter creation, the loading indicator and the refresh state are all changed on the UI
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    fightScheduleAdapter = new FightScheduleAdapter(scheduleReader.getFights(), ScheduleActivity.this);
                    fightScheduleRecyclerView.setAdapter(fightScheduleAdapter);
                    avi.hide();
                    swipeRefreshLayout.setRefreshing(false);
                } catch (Exception ignored) {

                }
            }
        });
    }

    @Override
    public void setTodaysMessage(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                todaysMessageTextView.setText(msg);
            }
        });
    }

    @OnClick(R.id.fab)
    void customScorecard() {
        StevenAndroidUtil.startNewPlainActivity(this, CustomScorecardActivity.class);
    }

    @Override
    public void dialogCallback(String username) {
        logger.setUsername(username);
    }

    @Override
    public void getAverageByContinent(String data) {

    }
}
