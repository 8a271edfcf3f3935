package com.belveria;

import com.google.android.gms.ads.AdListener;

/**
 * Interstitial listener that closes the activity once the ad fails to load or, once loaded, is shown.
 */
class InterstitialAdListener2 extends AdListener {

    final MainActivity activity;

    InterstitialAdListener2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Code to be executed when an ad request fails.
        // Close the activity.
        activity.finish();
    }

    @Override
    public void onAdLoaded() {
        // Close the activity.
        activity.interstitialAd.show();
        activity.finish();
    }
}
