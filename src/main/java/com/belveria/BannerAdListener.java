package com.belveria;

import com.google.android.gms.ads.a_2;

class BannerAdListener extends a_2 {
    final WallpaperSettings settings;

    BannerAdListener(WallpaperSettings parent) {
        settings = parent;
    }

    /**
     * The only thing done here is analytics tracking of the banner press.
     */
    @Override
    public void a() {
        ((UIApplication) settings.getApplication()).trackEvent("SettingsActivity", "BannerAdAction", "BannerAd_PRESSED_SettingsActivity");
    }
}
