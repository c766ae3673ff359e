/*
 * Connects PredictActivity's annotated view fields and its list click handler to the inflated
 * layout, and undoes that wiring in unbind. The constructor looks up each id under the source view
 * and fails if a view is missing or of the wrong type. unbind clears the same fields and the
 * listener, and it may run only once per binding.
 */
package activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.norlemex.boxing.android.R;

public class PredictActivity_ViewBinding extends NorleMexActivity_ViewBinding {
  private PredictActivity target;

  private View listView;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  @UiThread
  public PredictActivity_ViewBinding(PredictActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PredictActivity_ViewBinding(final PredictActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup casts to the field's type, so a layout whose view for an id has another type
    // fails here rather than later.
    target.f1koText = Utils.findRequiredViewAsType(source, R.id.f1ko, "field 'f1koText'", TextView.class);
    target.f2koText = Utils.findRequiredViewAsType(source, R.id.f2ko, "field 'f2koText'", TextView.class);
    target.f1pointsText = Utils.findRequiredViewAsType(source, R.id.f1points, "field 'f1pointsText'", TextView.class);
    target.f2pointsText = Utils.findRequiredViewAsType(source, R.id.f2points, "field 'f2pointsText'", TextView.class);
    target.f1koProgress = Utils.findRequiredViewAsType(source, R.id.f1koProgress, "field 'f1koProgress'", ProgressBar.class);
    target.f2koProgress = Utils.findRequiredViewAsType(source, R.id.f2koProgress, "field 'f2koProgress'", ProgressBar.class);
    target.f1pointsProgress = Utils.findRequiredViewAsType(source, R.id.f1pointsProgress, "field 'f1pointsProgress'", ProgressBar.class);
    target.f2pointsProgress = Utils.findRequiredViewAsType(source, R.id.f2pointsProgress, "field 'f2pointsProgress'", ProgressBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.listView, "method 'onItemClick'");
    listView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p2);
      }
    });
  }

  @Override
  public void unbind() {
    PredictActivity target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.f1koText = null;
    target.f2koText = null;
    target.f1pointsText = null;
    target.f2pointsText = null;
    target.f1koProgress = null;
    target.f2koProgress = null;
    target.f1pointsProgress = null;
    target.f2pointsProgress = null;

    ((AdapterView<?>) listView).setOnItemClickListener(null);
    listView = null;

    super.unbind();
  }
}
