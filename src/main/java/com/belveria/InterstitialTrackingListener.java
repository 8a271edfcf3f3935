/*
 * Picks one of two analytics events for an interstitial opening, using the activity's
 * interstitialOnExit flag as a one-shot switch.
 */
package com.belveria;

import com.google.android.gms.ads.AdListener;

/**
 * Interstitial listener that tracks the ad opening, telling exit ads from in-app ads.
 */
class InterstitialTrackingListener extends AdListener {

    final MainActivity activity;

    InterstitialTrackingListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdOpened() {

        if (activity.interstitialOnExit) {
            // The flag is cleared before tracking, so the next opening counts as in-app unless the
            // flag is set again.
            activity.interstitialOnExit = false;
            ((UIApplication) activity.getApplication()).trackEvent("MainActivity", "MainActivityInterstitalAdAction", "InterstitalAd_PRESSED_ON_EXIT_MainActivity");
        } else {
            ((UIApplication) activity.getApplication()).trackEvent("MainActivity", "MainActivityInterstitalAdAction", "InterstitalAd_PRESSED_INSIDE_APP_MainActivity");

        }

    }
}
