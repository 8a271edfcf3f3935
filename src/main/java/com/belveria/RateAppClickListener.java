/*
 * Handles the rate button of the rate-app dialog. It builds the store web address from this app's
 * package name, tracks an event and starts an activity to view it.
 */
package com.belveria;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

class RateAppClickListener implements DialogInterface.OnClickListener {

    final MainActivity activity;

    RateAppClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Take the user to the play store app page.
        Intent goToMarket = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id="
                        + activity.context.getPackageName()));
        ((UIApplication) activity.getApplication()).trackEvent("MainActivity", "ButtonPressed", "RateAppPressed_MainActivity");

        try {

            // Only ActivityNotFoundException is caught, so the toast covers the case where nothing
            // can open the address, and other exceptions propagate; for example, package
            // com.belveria gives ...details?id=com.belveria.
            activity.context.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Toast toast = Toast.makeText(activity.context,
                    activity.getString(R.string.rating_error), Toast.LENGTH_SHORT);
            toast.show();

        }
    }
}
