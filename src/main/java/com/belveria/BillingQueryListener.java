/*
 * Handles the result of the inventory query that BillingSetupListener starts, and decides whether
 * the main screen shows ads. A failed query logs the result, shows a toast and tracks an error
 * event. Otherwise it looks up and verifies the ad-removal purchase and stores the outcome in the
 * static flag on UIApplication. A verified purchase removes ads and hides and destroys the banner.
 * Any other outcome turns ads back on, refreshes them, and loads a banner request only when Google
 * Play services report available, attaching a tracker for banner opens.
 */
package com.belveria;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.billing.util.BillingResult;
import com.billing.util.InventoryListener;
import com.billing.Purchase;
import com.billing.PurchaseRegistry;
import com.google.android.gms.ads.AdRequest;

class BillingQueryListener implements InventoryListener {

    final MainActivity activity;

    BillingQueryListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInventoryQueried(BillingResult result,
                               PurchaseRegistry inventory) {

        // Is the billing helper gone? If so, quit.
        if (activity.billingHelper == null) return;

        // Is it a failure?
        if (result.isFailure()) {
            Log.e("FrenchBuldogLOG", "Failed to query inventory: " + result);
            Toast.makeText(activity.getApplicationContext(), "Error while fetching billing information!", Toast.LENGTH_SHORT).show();
            ((UIApplication) activity.getApplication()).trackEvent("MainActivity", "Billing", "ERROR_FETCHING_BILLING_MainActivity");
            return;
        }

        // Has the ad removal been purchased?
        if (inventory == null || !inventory.containsPurchase("frenchbulldog.permanent.adremoval")) {
            // A null inventory is treated the same as a missing purchase, so ads stay enabled.
            UIApplication.adRemovalPurchased = false;
        } else {
            Purchase premiumPurchase = inventory.getPurchase("frenchbulldog.permanent.adremoval");
            // The purchase must both exist and pass verifyPurchase; a purchase that is found but
            // fails verification still leaves the flag false.
            UIApplication.adRemovalPurchased = (premiumPurchase != null && UIApplication.verifyPurchase(premiumPurchase));
        }
        if (UIApplication.adRemovalPurchased) {
            ((UIApplication) activity.getApplicationContext()).removeAds();
            // adView may be null here, and then hiding and destroying are skipped.
            if (activity.adView != null) {
                activity.adView.setVisibility(View.GONE);
                activity.adView.destroy();
            }

        } else {
            UIApplication.billingUnavailable = false;
            activity.showAds = true;
            activity.refreshAds();
            int available = com.google.android.gms.common.GooglePlayServicesUtil.isGooglePlayServicesAvailable(activity.getApplicationContext());
            // 0 means Google Play services are available
            if (available == 0) {

                // Unlike the removal branch, adView is not null-checked here, so this path relies
                // on the activity already holding a banner view.
                activity.adView.loadAd(new AdRequest.Builder().build());
                activity.adView.setVisibility(View.VISIBLE);
                // The tracker is given this listener and reaches the activity through its activity
                // field.
                activity.adView.setAdListener(new BannerAdTracker(this));
            }

        }

    }

}
