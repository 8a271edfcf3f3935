/*
 * Handles the outcome of consuming a purchase. Success shows a short toast in the settings
 * context, and failure only writes a debug log under the settings log tag.
 */
package com.belveria;

import android.util.Log;
import android.widget.Toast;

import com.billing.Purchase;
import com.billing.util.BillingResult;
import com.billing.util.ConsumeFinishedListener;

class ConsumeResponseListener implements ConsumeFinishedListener {
    final WallpaperSettings settings;

    ConsumeResponseListener(WallpaperSettings parent) {
        settings = parent;
    }

    @Override
    public void onConsumeFinished(Purchase purchase, BillingResult result) {
        if (result.isSuccess()) {
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(settings.context, "Potroseno", 0).show();
        } else {
            Log.d(settings.logTag, "Nije uspeo da potrosi!");
        }
    }
}
