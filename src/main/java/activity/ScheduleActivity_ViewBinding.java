/*
 * Binds ScheduleActivity's floating action button to customScorecard after the parent binding is
 * set up. unbind removes that listener and throws if it is called a second time.
 */
package activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlemex.boxing.android.R;

public class ScheduleActivity_ViewBinding extends AppOpenActivity_ViewBinding {
  private ScheduleActivity target;

  private View fab;

  @UiThread
  public ScheduleActivity_ViewBinding(ScheduleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScheduleActivity_ViewBinding(final ScheduleActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fab, "method 'customScorecard'");
    fab = view;
    // The debouncing listener ignores rapid repeat taps, so a burst of taps opens a single
    // scorecard screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.customScorecard();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    fab.setOnClickListener(null);
    fab = null;

    super.unbind();
  }
}
