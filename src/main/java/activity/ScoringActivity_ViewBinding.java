/*
 * Binds the five ScoringActivity view fields to their layout views by id after the base binding
 * has run, and clears them again on unbind. The one-argument constructor uses the window's decor
 * view as the root to search.
 */
package activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.norlemex.boxing.android.R;

public class ScoringActivity_ViewBinding extends NorleMexActivity_ViewBinding {
  private ScoringActivity target;

  @UiThread
  public ScoringActivity_ViewBinding(ScoringActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScoringActivity_ViewBinding(ScoringActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the view is missing or of another type, naming the field in its
    // message.
    target.f1Total = Utils.findRequiredViewAsType(source, R.id.f1Score, "field 'f1Total'", TextView.class);
    target.f2Total = Utils.findRequiredViewAsType(source, R.id.f2Score, "field 'f2Total'", TextView.class);
    target.f1NameText = Utils.findRequiredViewAsType(source, R.id.title, "field 'f1NameText'", TextView.class);
    target.f2NameText = Utils.findRequiredViewAsType(source, R.id.date, "field 'f2NameText'", TextView.class);
    target.userScorecardRecyclerView = Utils.findRequiredViewAsType(source, R.id.userScorecardRecyclerView, "field 'userScorecardRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ScoringActivity target = this.target;
    // Binding can be cleared only once; target is nulled below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.f1Total = null;
    target.f2Total = null;
    target.f1NameText = null;
    target.f2NameText = null;
    target.userScorecardRecyclerView = null;

    super.unbind();
  }
}
