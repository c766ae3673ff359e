package com.android.vending.billing;

import android.util.Log;

import io.github.tslamic.prem.PremiumerListener;
import io.github.tslamic.prem.Purchase;
import io.github.tslamic.prem.SkuDetails;

/** Stand-in for the billing library's logging listener: every event is only logged. */
public class LogPremiumerListener implements PremiumerListener {
    private static final String TAG = "Premiumer";

    @Override public void onBillingAvailable() { Log.d(TAG, "billing available"); }
    @Override public void onBillingUnavailable() { Log.d(TAG, "billing unavailable"); }
    @Override public void onShowAds() { Log.d(TAG, "show ads"); }
    @Override public void onHideAds() { Log.d(TAG, "hide ads"); }
    @Override public void onSkuDetails(SkuDetails details) { Log.d(TAG, "sku details " + details); }
    @Override public void onPurchaseDetails(Purchase purchase) { Log.d(TAG, "purchase details " + purchase); }
    @Override public void onSkuConsumed() { Log.d(TAG, "sku consumed"); }
    @Override public void onPurchaseRequested(String sku) { Log.d(TAG, "purchase requested " + sku); }
    @Override public void onPurchaseSuccessful(Purchase purchase) { Log.d(TAG, "purchase successful"); }
    @Override public void onFailedToConsumeSku() { Log.d(TAG, "failed to consume sku"); }
}
