package io.github.tslamic.prem;

import android.app.Activity;
import android.content.Intent;

/**
 * Billing stand-in (no store here): it always answers unpaid. Billing is available, ads stay on,
 * a purchase is requested and never completed, and there is no purchase to restore or consume.
 */
public class Premiumer {
    private final String sku;
    private final PremiumerListener listener;

    Premiumer(String sku, PremiumerListener listener) {
        this.sku = sku;
        this.listener = listener;
    }

    public void bind() {
        listener.onBillingAvailable();
        listener.onShowAds();
    }

    public void unbind() {
    }

    public void purchase(Activity activity) {
        listener.onPurchaseRequested(sku);
    }

    public void consumeSku() {
        listener.onFailedToConsumeSku();
    }

    public void skuDetails() {
        listener.onSkuDetails(null);
    }

    public void purchaseDetails() {
        listener.onPurchaseDetails(null);
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
