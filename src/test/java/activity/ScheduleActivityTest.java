package activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.norlemex.boxing.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScheduleActivityTest {

    @After
    public void reset() {
        AppRun.reset();
    }

    @Test
    public void launcherShowsTheScheduleOfTheSampleFeed() throws Exception {
        final ScheduleActivity activity = Robolectric.buildActivity(ScheduleActivity.class).setup().get();

        assertNotNull(activity.findViewById(R.id.toolbar));
        assertNotNull(activity.findViewById(R.id.drawer_layout));
        assertEquals(3, ((BottomNavigationView) activity.findViewById(R.id.navigation)).getMenu().size());
        final RecyclerView list = activity.findViewById(R.id.fightScheduleRecyclerView);
        AppRun.waitFor("the fights", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        assertEquals("Schedule", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
    }
}
