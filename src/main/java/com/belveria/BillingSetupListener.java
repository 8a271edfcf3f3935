/*
 * Reacts to the end of in-app billing setup and chooses between turning ads off, recording
 * first-run analytics, and querying purchases. A null helper or a failed setup hides ads, marks
 * billing unavailable and logs the cause. On success it sends one-time user events and writes each
 * cleared flag to the activity's preferences. If the inventory is missing or not ready, or billing
 * is blocked, ads are turned off. Otherwise it either queries purchases through
 * BillingQueryListener or, when loadProStatus returns true, removes the banner directly.
 */
package com.belveria;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import com.billing.util.BillingResult;
import com.billing.util.SetupListener;

class BillingSetupListener implements SetupListener {

    final MainActivity activity;

    BillingSetupListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSetupFinished(BillingResult result) {
        if (activity.billingHelper == null) {
            activity.showAds = false;
            UIApplication.billingUnavailable = true;
            activity.refreshAds();
            Log.e(activity.getApplicationInfo().name,
                    "mHelper is currently null!");
            return;
        }
        if (!result.isSuccess()) {
            activity.showAds = false;
            UIApplication.billingUnavailable = true;
            activity.refreshAds();
            Log.e(activity.getApplicationInfo().name,
                    "Problem setting up in-app billing: " + result.getMessage());
            return;
        }
        // billingReady is set here because the first-run check below requires it, and that check
        // clears it again once the event is sent.
        activity.billingReady = true;

        // Check whether the user is new, to count in-app purchase users once
        if (activity.inAppUserFirstTime && activity.billingReady) {

            ((UIApplication) activity.getApplication()).trackEvent("MainActivity", "InAppUserDetector", "TOTALInAppUsers_Detected_MainActivity");
            activity.inAppUserFirstTime = false;
            activity.billingReady = false;
            SharedPreferences.Editor editor = activity.preferences.edit();
            editor.putBoolean("inAppUserFirstTime", activity.inAppUserFirstTime);
            // commit writes synchronously and its result is ignored; apply then schedules the same
            // edits asynchronously.
            editor.commit();
            editor.apply();

        }
        // End of user check

        if (activity.inventory == null || !activity.inventory.isReady()
                || ((UIApplication) activity
                .getApplicationContext()).isBillingBlocked()) {
            // In this branch billingUnavailable is set false even though ads are hidden, unlike
            // the setup-failure branches above, which set it true.
            UIApplication.billingUnavailable = false;
            activity.showAds = false;
            activity.refreshAds();
        } else {

            activity.showAds = true;

            // showAds was just set true, so only canBuyFirstTime decides this check.
            if (activity.canBuyFirstTime && activity.showAds) {
                ((UIApplication) activity.getApplication()).trackEvent("MainActivity", "InAppUserDetector", "InAppUserWeLike_Detected_MainActivity");
                activity.canBuyFirstTime = false;
                SharedPreferences.Editor editor = activity.preferences.edit();
                editor.putBoolean("inAppUserCanBuyFirstTime", activity.canBuyFirstTime);
                editor.commit();
                editor.apply();

            }

            // When loadProStatus returns false, purchases are queried asynchronously and
            // BillingQueryListener decides about ads; when it returns true, the query is skipped
            // and the banner is hidden and destroyed here.
            if (!((UIApplication) activity
                    .getApplicationContext()).loadProStatus()) {
                activity.billingHelper.queryInventoryAsync(new BillingQueryListener(activity));
            } else {
                if (activity.adView != null) {
                    activity.adView.setVisibility(View.GONE);
                    activity.adView.destroy();
                }
            }
        }

    }
}
