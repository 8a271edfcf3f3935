/*
 * Logs interstitial ad load results for the settings screen, and tracks when an ad is opened.
 */
package com.belveria;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

class InterstitialAdListener extends AdListener {
    final WallpaperSettings settings;

    InterstitialAdListener(WallpaperSettings parent) {
        settings = parent;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // The text that errorText returns for the code fills the %s in the log line.
        Log.d(settings.logTag, String.format("onAdFailedToLoad (%s)", settings.errorText(errorCode)));
    }

    @Override
    public void onAdLoaded() {
        Log.d(settings.logTag, "onAdLoaded");
        // The ad counter only advances for users who still see ads: the static removal flag and
        // the stored pro status must both be false.
        if (!UIApplication.adRemoved && !((UIApplication) settings.getApplicationContext()).loadProStatus()) {
            settings.updateAdCounter();
        }
    }

    @Override
    public void onAdOpened() {
        ((UIApplication) settings.getApplication()).trackEvent("SettingsActivity", "InterstitalAdAction", "InterstitalAd_PRESSED_SettingsActivity");
    }
}
