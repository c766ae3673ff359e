/*
 * Binds the base activity's shared views from a root view and clears them on unbind. Subclass
 * bindings call this constructor first and this unbind last.
 */
package activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlemex.boxing.android.R;
import com.wang.avi.AVLoadingIndicatorView;

public class NorleMexActivity_ViewBinding implements Unbinder {
  private NorleMexActivity target;

  @UiThread
  public NorleMexActivity_ViewBinding(NorleMexActivity target) {
    // The decor view serves as the root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NorleMexActivity_ViewBinding(NorleMexActivity target, View source) {
    this.target = target;

    // Optional lookups leave a field null when the layout lacks the id, so one binding fits
    // layouts that include only some of these views.
    target.mToolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.avi = Utils.findOptionalViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    target.lv = Utils.findOptionalViewAsType(source, R.id.listView, "field 'lv'", ListView.class);
    target.swipeRefreshLayout = Utils.findOptionalViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.scorecardSummaryRecyclerView = Utils.findOptionalViewAsType(source, R.id.scorecardSummaryRecyclerView, "field 'scorecardSummaryRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NorleMexActivity target = this.target;
    // Clearing target first makes any second unbind throw rather than clear the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.avi = null;
    target.lv = null;
    target.swipeRefreshLayout = null;
    target.scorecardSummaryRecyclerView = null;
  }
}
