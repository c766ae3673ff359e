/*
 * Connects a ScorecardListAdapter.ScorecardViewHolder to its row layout: the constructor stores
 * the fight name and info text views in the holder and routes clicks and long presses on the
 * summary view to the holder's handlers. The summary view is kept so unbind can detach both
 * listeners; unbind nulls everything and throws if it is called a second time.
 */
package adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlemex.boxing.android.R;

public class ScorecardListAdapter$ScorecardViewHolder_ViewBinding implements Unbinder {
  private ScorecardListAdapter.ScorecardViewHolder target;

  private View view2131296535;

  @UiThread
  public ScorecardListAdapter$ScorecardViewHolder_ViewBinding(
      final ScorecardListAdapter.ScorecardViewHolder target, View source) {
    this.target = target;

    View view;
    target.fightName = Utils.findRequiredViewAsType(source, R.id.fight_name, "field 'fightName'", TextView.class);
    target.scorecardInfo = Utils.findRequiredViewAsType(source, R.id.scorecard_info, "field 'scorecardInfo'", TextView.class);
    // Only listeners are attached to the summary view; the holder has no field for it.
    view = Utils.findRequiredView(source, R.id.scorecard_summary, "method 'viewClicked' and method 'viewLongClicked'");
    view2131296535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClicked();
      }
    });
    // The holder's return value decides whether the long press is consumed.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.viewLongClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScorecardListAdapter.ScorecardViewHolder target = this.target;
    // Guards against unbinding twice, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fightName = null;
    target.scorecardInfo = null;

    view2131296535.setOnClickListener(null);
    view2131296535.setOnLongClickListener(null);
    view2131296535 = null;
  }
}
