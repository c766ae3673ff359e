package util.helper;

import android.os.AsyncTask;
import android.util.Base64;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import util.Constants;

/**
 * Subscribes an email address and username to the mailing list, off the main thread. Takes the
 * email and the username, in that order, and gives the list's HTTP status (-1 when unreachable).
 */
public class MailChimpComms extends AsyncTask<String, Void, Integer> {

    @Override
    protected Integer doInBackground(String... params) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(Constants.mailChimp_api_list_URL).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("Authorization", "Basic "
                    + Base64.encodeToString(("user:" + Constants.mailChimp_api_key).getBytes("UTF-8"), Base64.NO_WRAP));
            try (OutputStream out = connection.getOutputStream()) {
                out.write(String.format(Constants.mailChimp_subcribe_JSON, params[0], params[1]).getBytes("UTF-8"));
            }
            return connection.getResponseCode();
        } catch (IOException e) {
            return -1;
        }
    }
}
