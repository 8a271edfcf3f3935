/*
 * Reacts to the result of an ad-removal purchase. Each outcome gets an analytics event and a
 * toast, and only a successful, verified purchase of the ad-removal SKU switches the app to its
 * ad-free state.
 */
package com.belveria;

import android.util.Log;
import android.widget.Toast;

import com.billing.Purchase;
import com.billing.util.BillingResult;
import com.billing.util.PurchaseFinishedListener;

class PurchaseResponseListener implements PurchaseFinishedListener {
    final WallpaperSettings settings;

    PurchaseResponseListener(WallpaperSettings parent) {
        settings = parent;
    }

    @Override
    public void onPurchaseFinished(BillingResult result, Purchase purchase) {
        // Branches are tested in order and only the first match runs, so a missing billing helper
        // is reported even when the result itself succeeded.
        if (settings.billingHelper == null) {
            ((UIApplication) settings.getApplication()).trackEvent("SettingsActivity", "Billing", "ERROR_BILLING_mHELPER_NULL_listener_SettingsActivity");
            // Toast duration 1 is Toast.LENGTH_LONG.
            Toast.makeText(settings, settings.getString(R.string.errorPurchasingMsg), 1).show();
        } else if (result.getResponse() == -1005) {
            ((UIApplication) settings.getApplication()).trackEvent("SettingsActivity", "Billing", "PURCHASE_CANCELLED_listener_SettingsActivity");
            // Response -1005 is treated as a cancellation. It is checked before isSuccess, so it
            // gets its own message instead of the generic error.
            Toast.makeText(settings, settings.getString(R.string.purchaseCancelled), 1).show();
            Log.d(settings.getApplicationInfo().name, "User cancel purchasing!");
        } else if (!result.isSuccess()) {
            Log.e(settings.getApplicationInfo().name, "Error purchasing: " + result.getMessage());
            ((UIApplication) settings.getApplication()).trackEvent("SettingsActivity", "Billing", "ERROR_BILLING_PURCHASE_RESULT_FAILED_listener_SettingsActivity");
            Toast.makeText(settings, settings.getString(R.string.errorPurchasingMsg), 1).show();
        } else if (!UIApplication.verifyPurchase(purchase)) {
            // Reached only for a successful result whose purchase verifyPurchase rejects.
            Log.e(settings.getApplicationInfo().name, "Error purchasing. Authenticity verification failed.");
            ((UIApplication) settings.getApplication()).trackEvent("SettingsActivity", "Billing", "ERROR_BILLING_PURCHASE_Authenticity_ver_failed_listener_SettingsActivity");
            Toast.makeText(settings, settings.getString(R.string.authenticityFailedMsg), 1).show();
        } else if (result.isSuccess() && purchase.getSku().equals("frenchbulldog.permanent.adremoval")) {
            Toast.makeText(settings, settings.getString(R.string.upgradeMsg), 1).show();
            ((UIApplication) settings.getApplication()).trackEvent("SettingsActivity", "Billing", "PURCHASE_SUCCEEDED_SettingsActivity");
            // The static flag is set before removeAds and updateAdState so that those calls
            // see the new state.
            UIApplication.adRemoved = true;
            ((UIApplication) settings.getApplicationContext()).removeAds();
            // Refreshes the settings screen after the application has dropped its ads.
            settings.updateAdState();
        }
    }
}
