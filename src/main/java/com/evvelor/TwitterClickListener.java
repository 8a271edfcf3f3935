package com.evvelor;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.belveria.R;
import com.belveria.UIApplication;

/**
 * Twitter button of the settings: opens the profile in the app, else in the browser.
 */
class TwitterClickListener implements View.OnClickListener {
    final SocialPreference preference;

    TwitterClickListener(SocialPreference p) {
        this.preference = p;
    }

    @Override
    public void onClick(View v) {
        Context context = preference.getContext();
        ((UIApplication) context.getApplicationContext()).trackEvent("SettingsActivity", "ButtonPressed", "TwitterPressed_SettingsActivity");

        // Any exception from the first start falls through to the browser attempt, including the
        // ActivityNotFoundException raised when nothing handles the twitter scheme.
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("twitter://user?screen_name=" + context.getString(R.string.twitterUserName))));
        } catch (Exception e) {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://twitter.com/#!/" + context.getString(R.string.twitterUserName))));
            } catch (Exception ex) {
                Toast.makeText(context, "Error while starting Twitter, please try again later", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
