package activity;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.norlemex.boxing.android.R;
import com.parse.ParseObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScoringActivityTest {

    @After
    public void reset() {
        AppRun.reset();
    }

    @Test
    public void tappingAFightScoresItAndSavesTheCard() throws Exception {
        ScheduleActivity schedule = AppRun.launch("scorer@example.com", "scorer");
        RecyclerView fights = schedule.findViewById(R.id.fightScheduleRecyclerView);
        AppRun.tap(AppRun.row(fights, 0).findViewById(R.id.fightScheduleCardView));
        ScoringActivity scoring = AppRun.open(ScoringActivity.class, AppRun.started());

        assertEquals("Reyes", ((TextView) scoring.findViewById(R.id.title)).getText().toString());
        RecyclerView rounds = scoring.findViewById(R.id.userScorecardRecyclerView);
        assertEquals(12, rounds.getAdapter().getItemCount());
        View round1 = AppRun.row(rounds, 0);
        AppRun.tap(round1.findViewById(R.id.fighter1Score));
        AppRun.waitFor("the totals", () -> "9".equals(((TextView) scoring.findViewById(R.id.f2Score)).getText().toString()));
        assertEquals("10", ((TextView) scoring.findViewById(R.id.f1Score)).getText().toString());
        assertEquals("9", ((Button) AppRun.row(rounds, 0).findViewById(R.id.fighter2Score)).getText().toString());

        AppRun.waitFor("the saved card", () -> AppRun.rows("Box", "email", "scorer@example.com").size() == 1);
        ParseObject saved = AppRun.rows("Box", "email", "scorer@example.com").get(0);
        assertEquals("Reyes Silva", saved.getString("fight"));
        assertEquals("[10,0,0,0,0,0,0,0,0,0,0,0,]", saved.getString("f1Score"));
    }
}
