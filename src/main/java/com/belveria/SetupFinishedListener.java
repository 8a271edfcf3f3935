package com.belveria;

import android.util.Log;

class SetupFinishedListener implements com.b.a.o {
    final WallpaperSettings settings;

    SetupFinishedListener(WallpaperSettings parent) {
        settings = parent;
    }

    /**
     * updateAdState runs on every path. billingReady becomes true only when setup succeeded, the
     * manager exists and is ready, and purchases are not blocked.
     */
    @Override
    public void a(com.b.a.q result) {
        if (settings.billingHelper == null) {
            settings.updateAdState();
        } else {
            if (!result.c()) {
                settings.billingReady = false;
                Log.e(settings.getApplicationInfo().name, "Problem setting up in-app billing: " + result.b());
            } else if (settings.billingManager != null && settings.billingManager.isReady() && !((UIApplication) settings.getApplicationContext()).isPurchaseBlocked()) {
                settings.billingReady = true;
            }
            settings.updateAdState();
        }
    }
}
