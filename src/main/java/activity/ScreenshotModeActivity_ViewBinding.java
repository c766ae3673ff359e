/*
 * Connects ScreenshotModeActivity's four total and name TextView fields to their views by id,
 * after the parent binding handles the base activity's fields. unbind clears those four fields
 * again.
 */
package activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.norlemex.boxing.android.R;

public class ScreenshotModeActivity_ViewBinding extends NorleMexActivity_ViewBinding {
  private ScreenshotModeActivity target;

  @UiThread
  public ScreenshotModeActivity_ViewBinding(ScreenshotModeActivity target) {
    // With only an activity given, the window's decor view becomes the search root for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScreenshotModeActivity_ViewBinding(ScreenshotModeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.f1Total = Utils.findRequiredViewAsType(source, R.id.f1Score, "field 'f1Total'", TextView.class);
    target.f2Total = Utils.findRequiredViewAsType(source, R.id.f2Score, "field 'f2Total'", TextView.class);
    target.f1NameText = Utils.findRequiredViewAsType(source, R.id.title, "field 'f1NameText'", TextView.class);
    target.f2NameText = Utils.findRequiredViewAsType(source, R.id.date, "field 'f2NameText'", TextView.class);
  }

  @Override
  public void unbind() {
    ScreenshotModeActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing twice; the parent
    // binding is unbound last, after this class's fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.f1Total = null;
    target.f2Total = null;
    target.f1NameText = null;
    target.f2NameText = null;

    super.unbind();
  }
}
