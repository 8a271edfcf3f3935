/*
 * Handles touches on the more-wallpapers button with the same press, release and cancel flow as
 * the other main-screen buttons, but it changes the background rather than an image resource. On
 * release it tracks an event and opens a store search for the publisher name read from resources.
 * If the launch throws, a toast shows.
 */
package com.belveria;

import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

class MoreWallpapersTouchListener implements View.OnTouchListener {

    final MainActivity activity;

    MoreWallpapersTouchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v,MotionEvent event) {
        boolean returnBoolean = false;

        int eventAction = event.getAction();

        switch (eventAction) {
            case MotionEvent.ACTION_DOWN:
                // The finger just touched the screen
                activity.moreButton.setBackgroundResource(R.drawable.setsel);
                // Returning true for down is what makes the later up or cancel arrive here.
                returnBoolean = true;
                break;
            case MotionEvent.ACTION_UP:
                // The finger was removed from the screen
                activity.moreButton.setBackgroundResource(R.drawable.set);
                ((UIApplication) activity.getApplication()).trackEvent("MainActivity", "ButtonPressed", "MoreLwpsPressed_MainActivity");

                // Show all of the developer's live wallpapers in the store

                Intent moreWallpapersintent = new Intent(
                        android.content.Intent.ACTION_VIEW);
                moreWallpapersintent.setData(Uri.parse("market://search?q=pub:"
                        + activity
                        .getString(R.string.moreWallpapersDevelopersName)));

                try {

                    activity.startActivity(moreWallpapersintent);
                } catch (Exception e) {
                    Toast toast = Toast.makeText(activity.context,
                            activity.getString(R.string.gp_error), Toast.LENGTH_SHORT);
                    toast.show();
                }
                returnBoolean = true;
                break;
            // Cancel restores the background and returns false without tracking or launching.
            case MotionEvent.ACTION_CANCEL:
                // The touch was taken away, so the button shows its normal image again
                activity.moreButton.setBackgroundResource(R.drawable.set);
                break;
        }
        return returnBoolean;

    }
}
