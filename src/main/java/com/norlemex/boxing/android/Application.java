/*
 * Sets up process-wide libraries once when the app process starts, before any activity runs. It
 * initializes the permission helper, sets the Colorful theme defaults, starts the Parse backend
 * client with a local datastore, and installs a VM StrictMode policy.
 */
package com.norlemex.boxing.android;

import android.os.StrictMode;

import com.karumi.dexter.Dexter;
import com.parse.Parse;

import org.polaric.colorful.Colorful;

import util.Constants;

public class Application extends android.app.Application {

    @Override public void onCreate() {
        super.onCreate();

        Dexter.initialize(this);

        Colorful.defaults()
                .primaryColor(Colorful.ThemeColor.BLUE)
                .accentColor(Colorful.ThemeColor.RED)
                .translucent(false)
                .dark(false);

        Colorful.init(this);

        // Parse needs the local datastore enabled before initialize is called, so these two calls
        // must stay in this order.
        Parse.enableLocalDatastore(this);
        Parse.initialize(new Parse.Configuration.Builder(this)
                .applicationId(Constants.parseApplicationId)
                .clientKey(Constants.parseClientKey)
                .server("https://parseapi.back4app.com")
                .build());


        // An empty builder turns on no checks, so VM-level StrictMode violations go undetected and
        // unpunished.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .build());
    }
}
