package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the ads SDK (not served by any registry): nothing to initialize. */
public class MobileAds {
    public static void initialize(Context context, String applicationId) {
    }
}
