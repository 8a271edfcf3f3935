/*
 * Completes billing setup for the settings screen by recording whether billing can be used, then
 * refreshing the ad state.
 */
package com.belveria;

import android.util.Log;

import com.billing.util.BillingResult;
import com.billing.util.SetupListener;

class SetupFinishedListener implements SetupListener {
    final WallpaperSettings settings;

    SetupFinishedListener(WallpaperSettings parent) {
        settings = parent;
    }

    @Override
    public void onSetupFinished(BillingResult result) {
        // With no billing helper, billingReady is left untouched and only the ad state is
        // refreshed.
        if (settings.billingHelper == null) {
            settings.updateAdState();
        } else {
            if (!result.isSuccess()) {
                settings.billingReady = false;
                Log.e(settings.getApplicationInfo().name, "Problem setting up in-app billing: " + result.getMessage());
            } else if (settings.billingManager != null && settings.billingManager.isReady() && !((UIApplication) settings.getApplicationContext()).isBillingBlocked()) {
                // Set only when setup succeeded, the billing manager exists and is ready, and
                // billing is not blocked. Otherwise a successful setup leaves the flag as it was.
                settings.billingReady = true;
            }
            // Runs after either branch, so the ad display always reflects the flag just set.
            settings.updateAdState();
        }
    }
}
