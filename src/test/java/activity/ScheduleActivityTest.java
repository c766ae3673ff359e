/*
 * Checks the launcher screen and its list. It shows the title, three bottom tabs, three upcoming
 * fights and a drawer header with the username and a message that arrives later. Each tab loads
 * its own feed. A refresh replaces the adapter without starting a new image loader. Toolbar search
 * filters regardless of case and brings back the full list when cleared.
 */
package activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.norlemex.boxing.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import model.Fight;

@RunWith(RobolectricTestRunner.class)
public class ScheduleActivityTest {

    @After
    public void reset() throws Exception {
        AppRun.reset();
    }

    private static String firstFighter(RecyclerView list) throws Exception {
        // The fight info text puts the first fighter on its first line, so element 0 of the
        // newline split is that name.
        return AppRun.row(list, 0).<TextView>findViewById(R.id.fightInfo).getText().toString().split("\n")[0];
    }

    @Test
    public void launcherShowsTheScheduleWithItsDrawerHeader() throws Exception {
        ScheduleActivity schedule = AppRun.launch("fan@example.com", "Ringside");

        Toolbar toolbar = schedule.findViewById(R.id.toolbar);
        assertEquals("Schedule", toolbar.getTitle());
        assertEquals(3, ((BottomNavigationView) schedule.findViewById(R.id.navigation)).getMenu().size());
        RecyclerView list = schedule.findViewById(R.id.fightScheduleRecyclerView);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Danny Reyes", firstFighter(list));
        NavigationView drawer = schedule.findViewById(R.id.nav_view);
        final TextView message = drawer.getHeaderView(0).findViewById(R.id.todaysMessage);
        assertEquals("Ringside", drawer.getHeaderView(0).<TextView>findViewById(R.id.usernameView).getText().toString());
        // The message of the day arrives after launch, so it is polled for.
        AppRun.waitFor("the message of the day", () -> message.getText().toString().equals("Big fight week: score every round!"));
    }

    @Test
    public void tabsLoadTheirFeedsRefreshReloadsAndSearchFilters() throws Exception {
        ScheduleActivity schedule = AppRun.launch("fan@example.com", "Ringside");
        final RecyclerView list = schedule.findViewById(R.id.fightScheduleRecyclerView);
        BottomNavigationView tabs = schedule.findViewById(R.id.navigation);

        tabs.setSelectedItemId(R.id.recent_fights);
        // Recent and essential both hold 2 fights, so the first name is checked as well to tell
        // fresh data from the previous tab's.
        AppRun.waitFor("the recent fights", () -> list.getAdapter().getItemCount() == 2 && firstFighter(list).equals("Ivan Petrov"));
        tabs.setSelectedItemId(R.id.essential_fights);
        AppRun.waitFor("the essential fights", () -> list.getAdapter().getItemCount() == 2 && firstFighter(list).equals("Joe Banks"));
        tabs.setSelectedItemId(R.id.upcoming_fights);
        AppRun.waitFor("the upcoming fights", () -> list.getAdapter().getItemCount() == 3);

        // Keeping the old adapter lets the wait tell a reload apart from the list still showing
        // old data.
        final RecyclerView.Adapter<?> before = list.getAdapter();
        long imageLoaders = imageLoaders();
        schedule.onRefresh();
        AppRun.waitFor("the reload", () -> list.getAdapter() != before && list.getAdapter().getItemCount() == 3);
        // Binding row 2 makes the reloaded rows load their images before threads are counted
        // again.
        AppRun.row(list, 2);
        assertEquals("the reloaded images start no new loader", imageLoaders, imageLoaders());

        SearchView search = (SearchView) ((Toolbar) schedule.findViewById(R.id.toolbar)).getMenu().findItem(R.id.fight_filter).getActionView();
        // An upper-case query still finds one fight, so matching ignores case.
        search.setQuery("OKAFOR", false);
        AppRun.idle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Tom Hart", firstFighter(list));
        search.setQuery("", false);
        AppRun.idle();
        assertEquals(3, list.getAdapter().getItemCount());
        // Clearing the query restores the full list, but on the reloaded adapter rather than the
        // one saved before the refresh.
        assertNotSame(before, list.getAdapter());
    }

    private static long imageLoaders() {
        // Picasso runs one thread with this name per instance, so an unchanged count means no new
        // instance was built.
        return Thread.getAllStackTraces().keySet().stream().filter(thread -> thread.getName().equals("Picasso-Dispatcher")).count();
    }
}
