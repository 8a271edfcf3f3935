/*
 * Click handler for the latest-app row that logs an event and opens the first store link in
 * whatever activity handles ACTION_VIEW for it.
 */
package com.evvelor;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.belveria.R;
import com.belveria.UIApplication;

class LatestAppLinkListener implements View.OnClickListener {
    final LatestAppPreference preference;
    private final String[] marketLinks;

    LatestAppLinkListener(LatestAppPreference p, String[] marketLinks) {
        this.preference = p;
        this.marketLinks = marketLinks;
    }

    @Override
    public void onClick(View v) {
        Intent market = new Intent(Intent.ACTION_VIEW);
        // Only the first link is used, so marketLinks needs at least one item.
        market.setData(Uri.parse(marketLinks[0]));

        ((UIApplication) preference.getContext().getApplicationContext()).trackEvent("SettingsActivity", "ButtonPressed", "LatestAppPressed_SettingsActivity");

        try {
            preference.getContext().startActivity(market);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(preference.getContext(), preference.getContext().getString(R.string.latestAppNetProblem), Toast.LENGTH_SHORT).show();
        }
    }
}
