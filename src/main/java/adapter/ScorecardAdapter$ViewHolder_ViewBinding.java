/*
 * Connects a ScorecardAdapter.ViewHolder to its row layout: the constructor finds each required
 * child view in the source view, stores the two score buttons, the round label and the two
 * progress bars in the holder's fields, and attaches listeners that pass clicks on to the holder's
 * handler methods. Views that carry listeners are also kept in this object's own fields so unbind
 * can detach those listeners later. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlemex.boxing.android.R;

public class ScorecardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ScorecardAdapter.ViewHolder target;

  private View view2131296399;

  private View view2131296401;

  private View view2131296614;

  @UiThread
  public ScorecardAdapter$ViewHolder_ViewBinding(final ScorecardAdapter.ViewHolder target,
      View source) {
    // Kept so unbind can clear the holder's fields; null later marks the bindings as cleared.
    this.target = target;

    View view;
    // The description string names the field and the handler methods, for the error raised when
    // the view is missing from the layout.
    view = Utils.findRequiredView(source, R.id.fighter1Score, "field 'fighter1Score' and method 'fighter1RoundButtonClicked'");
    target.fighter1Score = Utils.castView(view, R.id.fighter1Score, "field 'fighter1Score'", Button.class);
    view2131296399 = view;
    // The tapped view is passed to the handler, which reads and rewrites that button's score text.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fighter1RoundButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fighter2Score, "field 'fighter2Score' and method 'fighter2RoundButtonClicked'");
    target.fighter2Score = Utils.castView(view, R.id.fighter2Score, "field 'fighter2Score'", Button.class);
    view2131296401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fighter2RoundButtonClicked(p0);
      }
    });
    target.listItemText = Utils.findRequiredViewAsType(source, R.id.list_item_string, "field 'listItemText'", TextView.class);
    target.f1Progress = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'f1Progress'", ProgressBar.class);
    target.f2Progress = Utils.findRequiredViewAsType(source, R.id.progressBar2, "field 'f2Progress'", ProgressBar.class);
    // The summary view is never stored in a holder field; it is kept here only so its two
    // listeners can be removed in unbind.
    view = Utils.findRequiredView(source, R.id.user_scorecard_summary, "method 'viewClicked' and method 'viewLongClicked'");
    view2131296614 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClicked();
      }
    });
    // Returns the holder's result, which tells Android whether the long press was consumed.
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
    ScorecardAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind hits the guard above.
    this.target = null;

    target.fighter1Score = null;
    target.fighter2Score = null;
    target.listItemText = null;
    target.f1Progress = null;
    target.f2Progress = null;

    // Detaching matters because the anonymous listeners capture target and would keep the holder
    // reachable.
    view2131296399.setOnClickListener(null);
    view2131296399 = null;
    view2131296401.setOnClickListener(null);
    view2131296401 = null;
    view2131296614.setOnClickListener(null);
    view2131296614.setOnLongClickListener(null);
    view2131296614 = null;
  }
}
