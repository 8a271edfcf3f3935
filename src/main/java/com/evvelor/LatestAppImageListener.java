/*
 * Image-loading callback for the latest-app row that acts only on failure, replacing the icon with
 * the launcher image.
 */
package com.evvelor;

import android.graphics.Bitmap;
import android.view.View;

import com.belveria.R;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class LatestAppImageListener implements ImageLoadingListener {
    final LatestAppPreference preference;

    LatestAppImageListener(LatestAppPreference p) {
        this.preference = p;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {

    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        // Writes to the preference's iconView field rather than to the view argument, so it
        // targets whichever icon view was bound last.
        preference.iconView.setImageResource(R.drawable.ic_launcher);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }
}
