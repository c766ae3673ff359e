package org.polaric.colorful;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.app.AppCompatDelegate;

/**
 * Stand-in for the Colorful theme library (not served by any registry). Only the dark flag has an
 * effect: it is stored and applied as AppCompat's night mode. The colours are the theme's own.
 */
public class Colorful {
    public enum ThemeColor { BLUE, RED }

    private static final String PREFS = "colorful";
    private static final String DARK = "dark";
    private static final Config defaults = new Config(null);

    public static Config defaults() {
        return defaults;
    }

    public static Config config(Context context) {
        return new Config(context);
    }

    public static void init(Context context) {
        applyDark(prefs(context).getBoolean(DARK, defaults.dark));
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static void applyDark(boolean dark) {
        AppCompatDelegate.setDefaultNightMode(dark ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }

    public static class Config {
        private final Context context;
        private boolean dark;

        Config(Context context) {
            this.context = context;
        }

        /**
         * Ignored here, like accentColor and translucent, unlike Colorful, which builds its theme
         * from them; only dark changes what apply() stores.
         */
        public Config primaryColor(ThemeColor color) {
            return this;
        }

        public Config accentColor(ThemeColor color) {
            return this;
        }

        public Config translucent(boolean translucent) {
            return this;
        }

        public Config dark(boolean dark) {
            this.dark = dark;
            return this;
        }

        public void apply() {
            prefs(context).edit().putBoolean(DARK, dark).apply();
            applyDark(dark);
        }
    }
}
