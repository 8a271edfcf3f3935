// Stand-in for the ad network's (Google Mobile Ads) full-screen ad: nothing is fetched; a load reports a
// blank ad loaded, showing it opens it and counts the showing in shownCount.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private AdListener listener;
    private boolean loaded;
    public int shownCount;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Reports the blank ad loaded on the main looper, as the network's answer would come. */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (listener != null)
                    listener.onAdLoaded();
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Opens the loaded ad; an ad shows once and must be loaded again. */
    public void show() {
        if (!loaded)
            return;
        loaded = false;
        shownCount++;
        if (listener != null)
            listener.onAdOpened();
    }
}
