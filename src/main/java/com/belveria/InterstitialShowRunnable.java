/*
 * Shows the activity's interstitial ad when run, reaching it through the set-wallpaper listener
 * that posts this runnable with a delay, and does nothing if the ad is null or not loaded yet.
 */
package com.belveria;

class InterstitialShowRunnable implements Runnable {
    final SetWallpaperTouchListener touchListener;

    InterstitialShowRunnable(SetWallpaperTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    @Override
    public void run() {
        if (touchListener.activity.interstitialAd != null && touchListener.activity.interstitialAd.isLoaded()) {
            touchListener.activity.interstitialAd.show();
        }
    }
}
