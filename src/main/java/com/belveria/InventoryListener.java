package com.belveria;

import android.util.Log;

import com.billing.PurchaseRegistry;
import com.billing.util.BillingResult;

class InventoryListener implements com.billing.util.InventoryListener {
    final WallpaperSettings settings;

    InventoryListener(WallpaperSettings parent) {
        settings = parent;
    }

    /**
     * A null inventory is ignored. The owned item is consumed, and consumeListener receives the
     * consume result.
     */
    @Override
    public void onInventoryQueried(BillingResult result, PurchaseRegistry inventory) {
        // consumes an ad-removal purchase that is already owned
        if (inventory != null && inventory.containsPurchase("frenchbulldog.permanent.adremoval")) {
            Log.d(settings.logTag, "Prepoznao pravi inapp -> probace da potrosi");
            settings.billingHelper.consumeAsync(inventory.getPurchase("frenchbulldog.permanent.adremoval"), settings.consumeListener);
        }
    }
}
