package util;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.Toolbar;

import org.polaric.colorful.Colorful;

import util.helper.Logger;

/**
 * Theme helpers. setDarkMode applies a Colorful configuration with a blue primary color, a red
 * accent, no translucency and the caller's dark flag. applyThemeToToolbar turns the toolbar dark
 * gray only when Logger reports the dark theme, leaves it unchanged otherwise, and returns the
 * same toolbar so calls can be chained.
 */
public class ColorUtils
{
    public static void setDarkMode(Context context, boolean isDarkMode) {
        Colorful.config(context)
            .primaryColor(Colorful.ThemeColor.BLUE)
                .accentColor(Colorful.ThemeColor.RED)
                .translucent(false)
                .dark(isDarkMode)
                .apply();
    }

    public static Toolbar applyThemeToToolbar(Context context, Toolbar toolbar)
    {
        Logger logger = new Logger(context);
        if(logger.isDarkTheme()) { toolbar.setBackgroundColor(Color.DKGRAY); }
        return toolbar;
    }
}
