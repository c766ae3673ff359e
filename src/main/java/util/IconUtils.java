package util;

import android.content.Context;

import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.IIcon;

/**
 * Wraps an Iconics icon in a drawable that is always sized to 18dp.
 */
public class IconUtils
{
    public static IconicsDrawable createIcon(Context context, IIcon iicon)
    {
        return new IconicsDrawable (context)
                .icon(iicon)
                .sizeDp(18);
    }
}
