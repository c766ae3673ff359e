package activity;

import android.os.Bundle;
import android.util.Patterns;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlemex.boxing.android.R;

import util.helper.ParseHelper;

/**
 * Asks for an email address and a username. A valid pair is stored, the new user is sent to the
 * backend and the form closes; anything else is refused on the form itself.
 */
public class LoginActivity extends NorleMexActivity {

    @BindView(R.id.email) EditText emailField;
    @BindView(R.id.username) AutoCompleteTextView usernameField;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.email_sign_in_button)
    void attemptLogin() {
        String email = emailField.getText().toString().trim();
        String username = usernameField.getText().toString().trim();

        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            emailField.setError("Please enter a valid email address");
            return;
        }
        if (username.isEmpty()) {
            usernameField.setError("Please enter a username");
            return;
        }

        logger.setEmail(email);
        logger.setUsername(username);
        logger.setInfo(true);
        new ParseHelper().addInfo(email);
        finish();
    }
}
