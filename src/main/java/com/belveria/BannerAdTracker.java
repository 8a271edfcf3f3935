/*
 * Reports an analytics event when the main screen's banner ad is opened, reaching the activity
 * through the billing query listener that installed this tracker.
 */
package com.belveria;

import com.google.android.gms.ads.AdListener;

class BannerAdTracker extends AdListener {
    final BillingQueryListener billingListener;

    BannerAdTracker(BillingQueryListener billingListener) {
        this.billingListener = billingListener;
    }

    @Override
    public void onAdOpened() {
        ((UIApplication) billingListener.activity.getApplication()).trackEvent("MainActivity", "MainActivityBannerAdAction", "BannerAd_PRESSED_MainActivity");
    }
}
