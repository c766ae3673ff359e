/*
 * Binds CustomScorecardActivity's two name fields and round picker by id, and wires the btn_login
 * view to startScorecard through a debounced listener. unbind clears each of these and then hands
 * over to the parent binding.
 */
package activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlemex.boxing.android.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public class CustomScorecardActivity_ViewBinding extends NorleMexActivity_ViewBinding {
  private CustomScorecardActivity target;

  private View startButton;

  @UiThread
  public CustomScorecardActivity_ViewBinding(CustomScorecardActivity target) {
    // Looks views up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomScorecardActivity_ViewBinding(final CustomScorecardActivity target, View source) {
    super(target, source);
    this.target = target;

    // Each lookup throws when the id is absent or the view is not of the requested type; the
    // string names the field in that error message.
    target.f1Name = Utils.findRequiredViewAsType(source, R.id.input_email, "field 'f1Name'", EditText.class);
    target.f2Name = Utils.findRequiredViewAsType(source, R.id.input_password, "field 'f2Name'", EditText.class);
    target.roundSegment = Utils.findRequiredViewAsType(source, R.id.numRoundsPicker, "field 'roundSegment'", SegmentedGroup.class);
    startButton = Utils.findRequiredView(source, R.id.btn_login, "method 'startScorecard'");
    // Debouncing stops a fast double tap from starting two scoring screens.
    startButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.startScorecard();
      }
    });
  }

  @Override
  public void unbind() {
    CustomScorecardActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.f1Name = null;
    target.f2Name = null;
    target.roundSegment = null;

    // The listener is detached before the view is dropped, so the button stops referring to the
    // activity.
    startButton.setOnClickListener(null);
    startButton = null;

    super.unbind();
  }
}
