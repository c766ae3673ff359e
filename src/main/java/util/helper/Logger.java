/*
 * Keeps small per-user settings in one private SharedPreferences file named "rated": email,
 * username, whether info was set, rating, mailing-list subscription, purchase, open count,
 * continent and dark theme. Each getter reads one key with a fixed default (false, empty string or
 * 0). Each setter writes one key through apply(), which updates the in-memory values at once and
 * saves to disk in the background, so a read right after a write sees the new value.
 */
package util.helper;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class Logger {

    /**
     * Both constructors open the same file, so Logger instances made from different contexts see
     * the same values.
     */
    private SharedPreferences prefs;
    private static final String isSet = "infoSet";
    private static final String emailSet = "emailSet";
    private static final String usernameSet = "usernameSet";
    private static final String isRated = "rated";
    private static final String mailchimpSubscribed = "subscribedToMailChimpList";
    private static final String hasPurchased = "hasPurchased";
    private static final String openKey = "openedTimes";
    private static final String continentSet = "continentSet";
    private static final String darkThemeKey = "darkTheme";

    public Logger(Activity a){

        prefs = a.getSharedPreferences("rated", Context.MODE_PRIVATE);
    }

    public Logger(Context a){

        prefs = a.getSharedPreferences("rated", Context.MODE_PRIVATE);
    }


    public boolean getIsSet(){

        return prefs.getBoolean(isSet, false);
    }

    public void setEmail(String email){

        prefs.edit().putString(emailSet, email).apply();

    }

    public void setUsername(String username){

        prefs.edit().putString(usernameSet, username).apply();

    }

    public String getEmail(){

        return prefs.getString(emailSet, "");

    }

    public String getUsername(){

        return prefs.getString(usernameSet, "");

    }

    public void setInfo(boolean isSet){

        prefs.edit().putBoolean(this.isSet, isSet).apply();
    }

    public boolean getRated(){

        return prefs.getBoolean(isRated, false);
    }

    public void setRated(boolean isRated){

        prefs.edit().putBoolean(this.isRated, isRated).apply();

    }

    public boolean getMailchimpSubscribed(){

        return prefs.getBoolean(mailchimpSubscribed, false);

    }

    public void setMailchimpSubscribed(boolean isSubscribed){

        prefs.edit().putBoolean(mailchimpSubscribed, isSubscribed).apply();

    }

    public boolean getHasPurchased(){

        // True when the stored flag is set or when the stored email contains "examplebuyer"; with
        // no stored email only the flag counts.
        return prefs.getBoolean(hasPurchased, false) || getEmail().contains("examplebuyer");

    }

    public void setHasPurchased(boolean hasPurchased){

        prefs.edit().putBoolean(this.hasPurchased, hasPurchased).apply();

    }

    public int getOpened(){

        return prefs.getInt(openKey, 0);

    }

    public void setOpened(int opened){

        // Overwrites the count; incrementing is up to the caller, e.g. setOpened(getOpened() + 1).
        prefs.edit().putInt(openKey, opened).apply();

    }

    public void setContinent(String continent){

        prefs.edit().putString(continentSet, continent).apply();

    }

    public String getContinent(){

        return prefs.getString(continentSet, "");

    }

    public Boolean isDarkTheme(){

        return prefs.getBoolean(darkThemeKey, false);

    }

    public void setDarkTheme(Boolean darkTheme){

        // The Boolean is unboxed for putBoolean, so passing null throws NullPointerException.
        prefs.edit().putBoolean(darkThemeKey, darkTheme).apply();

    }

}
