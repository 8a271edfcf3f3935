package com.evvelor;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.belveria.R;
import com.belveria.UIApplication;

/**
 * Facebook button of the settings: opens the page in the app if installed, else in the browser.
 */
class FacebookClickListener implements View.OnClickListener {
    final SocialPreference preference;

    FacebookClickListener(SocialPreference p) {
        this.preference = p;
    }

    @Override
    public void onClick(View v) {
        Context context = preference.getContext();
        ((UIApplication) context.getApplicationContext()).trackEvent("SettingsActivity", "ButtonPressed", "FacebookPressed_SettingsActivity");

        Intent facebookIntent = new Intent(Intent.ACTION_VIEW);
        facebookIntent.setData(Uri.parse("fb://page/" + context.getString(R.string.faceID)));
        if (context.getPackageManager().queryIntentActivities(facebookIntent, PackageManager.MATCH_DEFAULT_ONLY).size() == 0) {
            facebookIntent.setData(Uri.parse("https://www.facebook.com/" + context.getString(R.string.faceID)));
        }
        // When no activity can take even the web address, startActivity throws; the error becomes
        // a short toast.
        try {
            context.startActivity(facebookIntent);
        } catch (Exception e) {
            Toast.makeText(context, context.getString(R.string.facebook_error), Toast.LENGTH_SHORT).show();
        }
    }
}
