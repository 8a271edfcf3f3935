package com.belveria;

import android.util.Log;

class InventoryListener implements com.b.a.p {
    final WallpaperSettings settings;

    InventoryListener(WallpaperSettings parent) {
        settings = parent;
    }

    /**
     * A null inventory is ignored. The owned item is consumed, and queryListener receives the
     * consume result.
     */
    @Override
    public void a(com.b.a.q result, com.b.a.r inventory) {
        // consumes an ad-removal purchase that is already owned
        if (inventory != null && inventory.b("frenchbulldog.permanent.adremoval")) {
            Log.d(settings.logTag, "Prepoznao pravi inapp -> probace da potrosi");
            settings.billingHelper.a(inventory.a("frenchbulldog.permanent.adremoval"), settings.queryListener);
        }
    }
}
