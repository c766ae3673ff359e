/*
 * Wires one news row to its ArticleViewHolder. The title and publication date TextViews are stored
 * in the holder's fields, and taps on the row's article_summary view call the holder's
 * viewClicked. unbind clears those fields, detaches the click listener and can run only once.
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

public class NewsListAdapter$ArticleViewHolder_ViewBinding implements Unbinder {
  private NewsListAdapter.ArticleViewHolder target;

  private View articleSummaryView;

  @UiThread
  public NewsListAdapter$ArticleViewHolder_ViewBinding(final NewsListAdapter.ArticleViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.articleTitle = Utils.findRequiredViewAsType(source, R.id.articleTitle, "field 'articleTitle'", TextView.class);
    target.articleTime = Utils.findRequiredViewAsType(source, R.id.pubDate, "field 'articleTime'", TextView.class);
    // The summary view has no holder field; it is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.article_summary, "method 'viewClicked'");
    articleSummaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsListAdapter.ArticleViewHolder target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.articleTitle = null;
    target.articleTime = null;

    articleSummaryView.setOnClickListener(null);
    articleSummaryView = null;
  }
}
