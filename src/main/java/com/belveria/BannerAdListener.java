/*
 * Reports a banner ad being opened from the settings screen to the application's event tracker.
 * Every other AdListener callback keeps the library default.
 */
package com.belveria;

import com.google.android.gms.ads.AdListener;

class BannerAdListener extends AdListener {
    final WallpaperSettings settings;

    BannerAdListener(WallpaperSettings parent) {
        settings = parent;
    }

    @Override
    public void onAdOpened() {
        ((UIApplication) settings.getApplication()).trackEvent("SettingsActivity", "BannerAdAction", "BannerAd_PRESSED_SettingsActivity");
    }
}
