/*
 * Connects ArticleActivity's three text views and two buttons by id, and wires the share and open
 * buttons to shareArticle and openArticle. The button views are kept in fields so that unbind can
 * remove their listeners.
 */
package activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlemex.boxing.android.R;

public class ArticleActivity_ViewBinding extends NorleMexActivity_ViewBinding {
  private ArticleActivity target;

  private View shareButton;
  private View openButton;

  @UiThread
  public ArticleActivity_ViewBinding(ArticleActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleActivity_ViewBinding(final ArticleActivity target, View source) {
    super(target, source);
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    target.pubDateText = Utils.findRequiredViewAsType(source, R.id.pubDateText, "field 'pubDateText'", TextView.class);
    target.descriptionText = Utils.findRequiredViewAsType(source, R.id.descriptionText, "field 'descriptionText'", TextView.class);
    // findRequiredView throws if the id is absent; the string names the method in that error
    // message.
    shareButton = Utils.findRequiredView(source, R.id.fab, "method 'shareArticle'");
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // handled, so a double tap does not share twice.
    shareButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.shareArticle();
      }
    });
    openButton = Utils.findRequiredView(source, R.id.btn_login, "method 'openArticle'");
    openButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.openArticle();
      }
    });
  }

  @Override
  public void unbind() {
    ArticleActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.pubDateText = null;
    target.descriptionText = null;

    // Listeners are removed before the fields are dropped, so the buttons no longer hold a
    // reference to the activity.
    shareButton.setOnClickListener(null);
    shareButton = null;
    openButton.setOnClickListener(null);
    openButton = null;

    super.unbind();
  }
}
