package com.norlemex.boxing.android;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

/**
 * Robolectric runs this in place of the app's Application (same package, "Test" prefix). It grants
 * the normal permission a device grants at install, before Parse starts its offline queue.
 */
public class TestApplication extends Application {
    @Override
    public void onCreate() {
        shadowOf(this).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        super.onCreate();
    }
}
