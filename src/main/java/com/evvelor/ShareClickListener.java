/*
 * On a tap, logs an analytics event and offers this app's store link as plain text through the
 * system chooser, showing an error toast if the chooser cannot be started.
 */
package com.evvelor;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.belveria.R;
import com.belveria.UIApplication;

/**
 * Share button of the settings: sends this app's store link as plain text through a chooser.
 */
class ShareClickListener implements View.OnClickListener {
    final SocialPreference preference;

    ShareClickListener(SocialPreference p) {
        this.preference = p;
    }

    @Override
    public void onClick(View v) {
        Context context = preference.getContext();
        ((UIApplication) context.getApplicationContext()).trackEvent("SettingsActivity", "ButtonPressed", "ShareThisAppPressed_SettingsActivity");

        String shareBody = "https://play.google.com/store/apps/details?id="
                + context.getPackageName();
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);

        try {
            // Wrapping the intent in a chooser makes the user pick the target each time, even when
            // a default sharing app is set.
            context.startActivity(Intent.createChooser(sharingIntent, "Share Text"));
        } catch (Exception e) {
            Toast.makeText(context, context.getString(R.string.share_error), Toast.LENGTH_SHORT).show();
        }
    }
}
