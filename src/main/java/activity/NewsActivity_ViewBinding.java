/*
 * Binds the news list's recycler view on top of the base activity bindings, and clears it on
 * unbind before the parent clears its own fields.
 */
package activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.norlemex.boxing.android.R;

public class NewsActivity_ViewBinding extends NorleMexActivity_ViewBinding {
  private NewsActivity target;

  @UiThread
  public NewsActivity_ViewBinding(NewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsActivity_ViewBinding(NewsActivity target, View source) {
    super(target, source);

    this.target = target;

    // A required lookup, unlike the base class's optional views: a layout without this id fails
    // binding.
    target.newsArticleRecyclerView = Utils.findRequiredViewAsType(source, R.id.newsArticleRecyclerView, "field 'newsArticleRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewsActivity target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newsArticleRecyclerView = null;

    super.unbind();
  }
}
