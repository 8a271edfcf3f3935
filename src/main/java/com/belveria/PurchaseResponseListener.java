package com.belveria;

import android.util.Log;
import android.widget.Toast;

class PurchaseResponseListener implements com.b.a.n {
    final WallpaperSettings settings;

    PurchaseResponseListener(WallpaperSettings parent) {
        settings = parent;
    }

    /**
     * The checks are ordered. Helper missing comes first, then -1005 as cancellation, then
     * failure, then failed verification. Ads are removed only on a verified success for the
     * ad-removal item.
     */
    @Override
    public void a(com.b.a.q result, com.b.a.s purchase) {
        if (settings.billingHelper == null) {
            ((UIApplication) settings.getApplication()).trackEvent("SettingsActivity", "Billing", "ERROR_BILLING_mHELPER_NULL_listener_SettingsActivity");
            Toast.makeText(settings, settings.getString(R.string.errorPurchasingMsg), 1).show();
        } else if (result.a() == -1005) {
            ((UIApplication) settings.getApplication()).trackEvent("SettingsActivity", "Billing", "PURCHASE_CANCELLED_listener_SettingsActivity");
            Toast.makeText(settings, settings.getString(R.string.purchaseCancelled), 1).show();
            Log.d(settings.getApplicationInfo().name, "User cancel purchasing!");
        } else if (!result.c()) {
            Log.e(settings.getApplicationInfo().name, "Error purchasing: " + result.b());
            ((UIApplication) settings.getApplication()).trackEvent("SettingsActivity", "Billing", "ERROR_BILLING_PURCHASE_RESULT_FAILED_listener_SettingsActivity");
            Toast.makeText(settings, settings.getString(R.string.errorPurchasingMsg), 1).show();
        } else if (!UIApplication.verifyPurchase(purchase)) {
            Log.e(settings.getApplicationInfo().name, "Error purchasing. Authenticity verification failed.");
            ((UIApplication) settings.getApplication()).trackEvent("SettingsActivity", "Billing", "ERROR_BILLING_PURCHASE_Authenticity_ver_failed_listener_SettingsActivity");
            Toast.makeText(settings, settings.getString(R.string.authenticityFailedMsg), 1).show();
        } else if (result.c() && purchase.b().equals("frenchbulldog.permanent.adremoval")) {
            Toast.makeText(settings, settings.getString(R.string.upgradeMsg), 1).show();
            ((UIApplication) settings.getApplication()).trackEvent("SettingsActivity", "Billing", "PURCHASE_SUCCEEDED_SettingsActivity");
            // The static flag is set before applyAdRemoval and updateAdState so that those calls
            // see the new state.
            UIApplication.adRemoved = true;
            ((UIApplication) settings.getApplicationContext()).applyAdRemoval();
            settings.updateAdState();
        }
    }
}
