package com.belveria;

import android.util.Log;
import android.widget.Toast;

class ConsumeResponseListener implements com.b.a.l {
    final WallpaperSettings settings;

    ConsumeResponseListener(WallpaperSettings parent) {
        settings = parent;
    }

    /**
     * Success only shows a short toast and failure is only logged; no state changes in either
     * case.
     */
    @Override
    public void a(com.b.a.s purchase, com.b.a.q result) {
        if (result.c()) {
            Toast.makeText(settings.context, "Potroseno", 0).show();
        } else {
            Log.d(settings.logTag, "Nije uspeo da potrosi!");
        }
    }
}
