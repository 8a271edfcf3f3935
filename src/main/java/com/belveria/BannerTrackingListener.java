/*
 * Reports the same banner-opened analytics event as BannerAdTracker, but holds the activity
 * directly instead of reaching it through a billing listener.
 */
package com.belveria;

import com.google.android.gms.ads.AdListener;

class BannerTrackingListener extends AdListener {
    final MainActivity activity;

    BannerTrackingListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdOpened() {
        ((UIApplication) activity.getApplication()).trackEvent("MainActivity", "MainActivityBannerAdAction", "BannerAd_PRESSED_MainActivity");

    }
}
