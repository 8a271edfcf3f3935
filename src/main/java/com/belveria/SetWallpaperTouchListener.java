/*
 * Handles touches on the set-wallpaper button and leads the user to apply this app's live
 * wallpaper. On release it tracks an event and posts a delayed interstitial through
 * InterstitialShowRunnable unless loadProStatus returns true. It then opens the system wallpaper
 * screen. On Jelly Bean and later, the change-live-wallpaper intent names WallpaperActivity in
 * this package directly. Older versions show instructions as a toast and open the general
 * live-wallpaper chooser. Down and up are consumed, and cancel only resets the background.
 */
package com.belveria;

import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

class SetWallpaperTouchListener implements View.OnTouchListener {

    final MainActivity activity;

    SetWallpaperTouchListener(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public boolean onTouch(View v,MotionEvent event) {
        boolean returnBoolean = false;

        int eventAction = event.getAction();

        switch (eventAction) {
            case MotionEvent.ACTION_DOWN:
                // The finger just touched the screen
                activity.setButton.setBackgroundResource(R.drawable.setsel);
                // Consuming down is needed for the up event, which does the work, to reach this
                // listener.
                returnBoolean = true;
                break;
            case MotionEvent.ACTION_UP:
                // The finger was removed from the screen
                activity.setButton.setBackgroundResource(R.drawable.set);
                ((UIApplication) activity.getApplication()).trackEvent("MainActivity", "ButtonPressed", "SetLwpPressed_MainActivity");
                // Show the interstitial after a delay unless the ads were removed

                if (!((UIApplication) activity.getApplicationContext())
                        .loadProStatus()) {
                    // The Handler is created on the touch thread, so the runnable runs on that
                    // thread's looper about 2000 ms later, after the startActivity call below. The
                    // runnable re-checks that the ad exists and has loaded before showing it.
                    new Handler().postDelayed(new InterstitialShowRunnable(this), 2000);
                }

                // Starting LWP selector activity
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    // starting activity with intent
                    ComponentName componentName = new ComponentName(
                            activity.getPackageName(), activity.getPackageName()
                            + ".WallpaperActivity");
                    // The component is built from the package name plus ".WallpaperActivity"; for
                    // example, package com.belveria gives
                    // com.belveria/com.belveria.WallpaperActivity, which this intent opens for
                    // preview.
                    Intent intent = new Intent(
                            WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                    intent.putExtra(
                            WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                            componentName);

                    // A missing wallpaper picker throws ActivityNotFoundException, which is turned
                    // into the loading_lwp_error toast.
                    try {
                        activity.startActivity(intent);
                    } catch (android.content.ActivityNotFoundException anfe) {
                        Toast toast = Toast.makeText(activity.context,
                                activity.getString(R.string.loading_lwp_error), Toast.LENGTH_SHORT);
                        toast.show();
                    }
                } else {
                    // The text is message1, then the app name in single quotes, then message2, and
                    // it is shown for the long duration because the user must find this app in the
                    // chooser.
                    Toast toast = Toast
                            .makeText(
                                    activity,
                                    activity.getString(R.string.message1)
                                            + "'"
                                            + activity
                                            .getString(R.string.app_name)
                                            + "'"
                                            + activity.getString(R.string.message2),
                                    Toast.LENGTH_LONG
                            );
                    toast.show();
                    // The general chooser lists every live wallpaper, so the toast above is the
                    // only pointer to this app's entry.
                    Intent intent = new Intent(
                            WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
                    try {
                        activity.startActivity(intent);
                    } catch (android.content.ActivityNotFoundException anfe) {
                        Toast toast2 = Toast.makeText(activity.context,
                                activity.getString(R.string.loading_lwp_error), Toast.LENGTH_SHORT);
                        toast2.show();
                    }
                }


                returnBoolean = true;

                break;
            // Cancel restores the background and returns false, so neither the interstitial nor
            // the wallpaper screen is triggered.
            case MotionEvent.ACTION_CANCEL:
                // The touch was taken away, so the button shows its normal image again
                activity.setButton.setBackgroundResource(R.drawable.set);
                break;
        }
        return returnBoolean;

    }
}
