/*
 * Base activity that holds views shared by several layouts, plus helpers created in onCreate.
 * Subclasses set their content view first and then call createCommonNorleMexActivityElements. That
 * method binds the views, themes the toolbar, shows an up arrow that acts like back, and captures
 * the intent extras.
 */
package activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlemex.boxing.android.R;
import com.wang.avi.AVLoadingIndicatorView;

import org.polaric.colorful.CActivity;

import util.ColorUtils;
import util.helper.Logger;

public class NorleMexActivity extends CActivity {

    /**
     * Marked nullable because the layouts don't all contain each of these views; binding leaves a
     * missing one null.
     */
    @BindView(R.id.toolbar)
    @Nullable
    public Toolbar mToolbar;

    @BindView(R.id.avi)
    @Nullable
    public AVLoadingIndicatorView avi;

    @BindView(R.id.listView)
    @Nullable
    public ListView lv;

    @BindView(R.id.scorecardSummaryRecyclerView)
    @Nullable
    RecyclerView scorecardSummaryRecyclerView;

    @BindView(R.id.swipe_refresh_layout)
    @Nullable
    public SwipeRefreshLayout swipeRefreshLayout;

    public LinearLayoutManager linearLayoutManager;


    public Bundle extras;

    public Logger logger;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shared with subclasses, for example as the news list's layout manager.
        linearLayoutManager = new LinearLayoutManager(this);
        logger = new Logger(this);
    }

    public void createCommonNorleMexActivityElements(final NorleMexActivity activity) {
        ButterKnife.bind(activity);
        // The toolbar returned by the theming call replaces the bound one; the layout must contain
        // a toolbar, since the lines below use it directly.
        mToolbar = ColorUtils.applyThemeToToolbar(this, mToolbar);
        activity.setSupportActionBar(mToolbar);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity.getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Extras are null when the starting intent carried none.
        extras = activity.getIntent().getExtras();
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

}
