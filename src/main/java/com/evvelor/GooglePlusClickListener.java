/*
 * On a tap, logs an analytics event and opens the community page for the configured id through an
 * https view intent, showing an error toast if the launch fails.
 */
package com.evvelor;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.belveria.R;
import com.belveria.UIApplication;

/**
 * Google+ button of the settings: opens the community page.
 */
class GooglePlusClickListener implements View.OnClickListener {
    final SocialPreference preference;

    GooglePlusClickListener(SocialPreference p) {
        this.preference = p;
    }

    @Override
    public void onClick(View v) {
        Context context = preference.getContext();
        ((UIApplication) context.getApplicationContext()).trackEvent("SettingsActivity", "ButtonPressed", "GooglePlusPressed_SettingsActivity");

        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://plus.google.com/communities/" + context.getString(R.string.googlePlusId))));
        } catch (Exception e) {
            Toast.makeText(context, context.getString(R.string.gplus_error), Toast.LENGTH_SHORT).show();
        }
    }
}
