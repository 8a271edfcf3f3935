/*
 * Handles the cancel button of the rate-app dialog by tracking an analytics event and then
 * cancelling the dialog, which dismisses it.
 */
package com.belveria;

import android.content.DialogInterface;

class RateAppCancelListener implements DialogInterface.OnClickListener {

    final MainActivity activity;

    RateAppCancelListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        ((UIApplication) activity.getApplication()).trackEvent("MainActivity", "ButtonPressed", "CancelRateAppDialog_MainActivity");

        // Cancel the dialog
        dialog.cancel();
    }
}
