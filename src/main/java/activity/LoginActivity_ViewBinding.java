/*
 * Wires LoginActivity's views on top of the base activity binding: it looks up the email and
 * username fields and the sign-in button in a root view, and sends button clicks to attemptLogin
 * through a debouncing listener. unbind undoes all of this and then hands over to the parent's
 * unbind.
 */
package activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlemex.boxing.android.R;

public class LoginActivity_ViewBinding extends NorleMexActivity_ViewBinding {
  private LoginActivity target;

  private View emailSignInButtonView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // These lookups are required: binding fails if the layout lacks either id or holds another
    // view type there.
    target.emailField = Utils.findRequiredViewAsType(source, R.id.email, "field 'emailField'", EditText.class);
    target.usernameField = Utils.findRequiredViewAsType(source, R.id.username, "field 'usernameField'", AutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.email_sign_in_button, "method 'attemptLogin'");
    // Kept so that unbind can detach the click listener later.
    emailSignInButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.attemptLogin();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Bindings can be cleared only once; a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailField = null;
    target.usernameField = null;

    emailSignInButtonView.setOnClickListener(null);
    emailSignInButtonView = null;

    super.unbind();
  }
}
