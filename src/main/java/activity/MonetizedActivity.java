/*
 * Adds interstitial adverts to the shared activity base, along with one in-app purchase that
 * removes them. onCreate sets up the ad SDK, the interstitial and a Premiumer for a single SKU,
 * and onResume and onPause bind and unbind that Premiumer. The Premiumer's listener records
 * ownership through the inherited logger, which showAnAd and the purchase alert check before doing
 * anything. Purchases start from the alert, the click handlers or the public methods, and their
 * results return through onActivityResult.
 */
package activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.android.vending.billing.LogPremiumerListener;
import com.norlemex.boxing.android.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.tapadoo.alerter.Alerter;

import io.github.tslamic.prem.Premiumer;
import io.github.tslamic.prem.PremiumerBuilder;
import io.github.tslamic.prem.Purchase;
import io.github.tslamic.prem.SkuDetails;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import util.Constants;
import util.NorleMexUtils;
import util.StevenAndroidUtil;

public class MonetizedActivity extends NorleMexActivity {

    private InterstitialAd mInterstitialAd;

    private Premiumer premiumer;

    /**
     * Keys are the one-based indexes passed to showInterstitial; a present key means that index
     * already showed an ad. The map is never cleared, so each index shows at most one ad for the
     * activity's lifetime.
     */
    private Map<Integer, Boolean> adShownMap = new HashMap<Integer, Boolean>();

    /**
     * Starting point for the timing check in showAnAd; it is set at creation and again after each
     * ad that is actually shown.
     */
    private Date lastAdShownTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MobileAds.initialize(this, Constants.adsApplicationId);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(Constants.adUnitId);

        premiumer = PremiumerBuilder
                .with(this)
                .sku("fight_score_remove_ads")
                .listener(new AdsListener())
                .build();

        lastAdShownTime = new Date();
    }

    public void showAnAd(int index) {

        // The index is shifted to one-based before it is checked and stored, so an index of 0 is
        // tracked as 1.
        final int indexPlusOne = index + 1;

        if (!logger.getHasPurchased()) {

            // When no ad is loading or loaded, this call only requests one. The ad can appear only
            // on a later call, and only once loading has finished.
            if (!mInterstitialAd.isLoading() && !mInterstitialAd.isLoaded()) {
                AdRequest adRequest = new AdRequest.Builder()
                        .addTestDevice("612581C756D4F934C52E6728E05BE6BC")
                        .build();
                mInterstitialAd.loadAd(adRequest);
            } else if (NorleMexUtils.shouldShowAnAdvert(indexPlusOne, lastAdShownTime, new Date())) {

                // each index shows its advert at most once
                if (adShownMap.get(indexPlusOne) == null) {
                    showInterstitial(indexPlusOne);
                }
            }
        }
    }

    private void showInterstitial(int index) {
        // Only a loaded ad is shown and recorded, so an index whose ad was still loading can try
        // again on a later call.
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            adShownMap.put(index, true);
            lastAdShownTime = new Date();
        }
    }

    public void showSuggestPurchaseAlert() {

        if (!logger.getHasPurchased()) {

            Alerter.create(this)
                    .setText("You're a gold medalist and World Amateur Champion... " +
                            "but it's time to go pro!\n\nCLICK HERE to go pro and support Fight Score by removing ads and unlocking Dark Mode now.")
                    .setDuration(8000)
                    .setBackgroundColor(R.color.colorPrimary)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Starts the purchase flow; its result comes back through
                            // onActivityResult and the AdsListener.
                            premiumer.purchase(MonetizedActivity.this);
                        }
                    }).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each bind here is paired with the unbind in onPause.
        premiumer.bind();
    }

    @Override
    protected void onPause() {
        super.onPause();
        premiumer.unbind();
    }

    public void onPurchase(View view) {
        premiumer.purchase(this);
    }

    public void onConsume(final View view) {
        premiumer.consumeSku();
    }

    public void onSkuDetails(View view) {
        premiumer.skuDetails();
    }

    public void onPurchaseDetails(final View view) {
        premiumer.purchaseDetails();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // handleActivityResult returns true when the result belongs to Premiumer's purchase
        // request; any other result goes to the default handling.
        if (!premiumer.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void createCommonNorleMexActivityElements(NorleMexActivity activity) {
        super.createCommonNorleMexActivityElements(activity);
    }

    /**
     * Billing callbacks; those that report ownership set the logger's purchased flag, which hides
     * future ads and purchase suggestions.
     */
    class AdsListener extends LogPremiumerListener {

        @Override
        public void onBillingAvailable() {
            super.onBillingAvailable();
        }

        @Override
        public void onBillingUnavailable() {
            super.onBillingUnavailable();
        }

        @Override
        public void onShowAds() {
            super.onShowAds();
        }

        @Override
        public void onHideAds() {
            logger.setHasPurchased(true);
            super.onHideAds();
        }

        @Override
        public void onSkuDetails(@Nullable SkuDetails details) {
            super.onSkuDetails(details);
        }

        @Override
        public void onPurchaseDetails(@Nullable Purchase purchase) {

            // A null purchase is reported as nothing to restore, while a non-null one that isn't
            // purchased passes on without a message.
            if (purchase != null) {
                if (purchase.isPurchased()) {
                    logger.setHasPurchased(true);
                    StevenAndroidUtil.showToastMessage(Constants.purchaseMessage, MonetizedActivity.this, MonetizedActivity.this);
                }
            } else {
                StevenAndroidUtil.showToastMessage("Looks like you have no purchases to restore", MonetizedActivity.this, MonetizedActivity.this);
            }

            super.onPurchaseDetails(purchase);
        }

        @Override
        public void onSkuConsumed() {
            logger.setHasPurchased(true);
        }

        @Override
        public void onPurchaseRequested(@Nullable String sku) {
        }

        @Override
        public void onPurchaseSuccessful(@NonNull Purchase purchase) {
            logger.setHasPurchased(true);
            StevenAndroidUtil.showToastMessage(Constants.purchaseMessage, MonetizedActivity.this, MonetizedActivity.this);
        }

        @Override
        public void onFailedToConsumeSku() {
        }
    }

    /**
     * Public entry point for starting the same purchase flow as the alert and onPurchase.
     */
    public void purchase() {
        premiumer.purchase(MonetizedActivity.this);
    }

    public void purchaseDetails() {
        premiumer.purchaseDetails();
    }

}
