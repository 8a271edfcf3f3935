package com.evvelor;

import android.graphics.Bitmap;
import android.view.View;

import com.belveria.R;

class LatestAppImageListener implements com.e.a.b.a.e {
    final LatestAppPreference preference;

    LatestAppImageListener(LatestAppPreference p) {
        this.preference = p;
    }

    @Override
    public void a(String imageUri, View view) {

    }

    @Override
    public void a(String imageUri, View view, Bitmap loadedImage) {

    }

    @Override
    public void a(String imageUri, View view, com.e.a.b.a.b failReason) {
        preference.iconView.setImageResource(R.drawable.ic_launcher);
    }

    @Override
    public void b(String imageUri, View view) {

    }
}
