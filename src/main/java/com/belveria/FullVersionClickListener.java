/*
 * Click handler that starts the ad-removal purchase from the settings screen, tracking the press
 * first.
 */
package com.belveria;

import android.view.View;

class FullVersionClickListener implements View.OnClickListener {
    final WallpaperSettings settings;

    FullVersionClickListener(WallpaperSettings parent) {
        settings = parent;
    }

    @Override
    public void onClick(View v) {
        // Short-circuit order means loadProStatus is only consulted when both static flags are
        // false. Either flag being true, or an active pro status, makes the click do nothing.
        if (!UIApplication.adRemoved && !UIApplication.purchaseBlocked && !((UIApplication) settings.getApplicationContext()).loadProStatus()) {
            ((UIApplication) settings.getApplication()).trackEvent("SettingsActivity", "ButtonPressed", "INAppUser_GetFullVersionPressed_SettingsActivity");
            settings.purchaseAdRemoval();
        }
    }
}
