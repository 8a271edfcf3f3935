// Stand-in for the analytics service's (Google Analytics) tracker: a sent hit is written to the log and
// kept in lastHit; nothing leaves the device.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {
    public Map<String, String> lastHit;

    public void send(Map<String, String> hit) {
        lastHit = hit;
        Log.i(GoogleAnalytics.TAG, "hit: " + hit);
    }
}
