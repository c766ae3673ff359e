package io.github.tslamic.prem;

/** Stand-in for the billing library's listener (not served by any registry). */
public interface PremiumerListener {
    void onBillingAvailable();
    void onBillingUnavailable();
    void onShowAds();
    void onHideAds();
    void onSkuDetails(SkuDetails details);
    void onPurchaseDetails(Purchase purchase);
    void onSkuConsumed();
    void onPurchaseRequested(String sku);
    void onPurchaseSuccessful(Purchase purchase);
    void onFailedToConsumeSku();
}
