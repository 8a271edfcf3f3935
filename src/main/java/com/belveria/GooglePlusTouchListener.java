/*
 * Handles touches on the Google+ button. Pressing shows the selected image, and releasing restores
 * it, records an analytics event and opens the community page built from a string resource. A
 * toast appears if the launch throws.
 */
package com.belveria;

import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

class GooglePlusTouchListener implements View.OnTouchListener {

    final MainActivity activity;

    GooglePlusTouchListener(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public boolean onTouch(View v,MotionEvent event) {
        boolean returnBoolean = false;

        int eventAction = event.getAction();

        switch (eventAction) {
            case MotionEvent.ACTION_DOWN:
                // The finger just touched the screen

                activity.googlePlusButton.setImageResource(R.drawable.googleplus_sel);
                // Consuming the down event is what lets the matching up or cancel reach this
                // listener.
                returnBoolean = true;
                break;
            case MotionEvent.ACTION_UP:
                // The finger was removed from the screen
                activity.googlePlusButton.setImageResource(R.drawable.googleplus);
                ((UIApplication) activity.getApplication()).trackEvent("MainActivity", "ButtonPressed", "GooglePlusPressed_MainActivity");

                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                            .parse("https://plus.google.com/communities/"
                                    + activity.getString(R.string.googlePlusId))));
                } catch (Exception e) {
                    Toast toast = Toast.makeText(activity.context,
                            activity.getString(R.string.gplus_error), Toast.LENGTH_SHORT);
                    toast.show();
                }

                returnBoolean = true;
                break;
            // Cancel only restores the normal image and returns false, so nothing is tracked or
            // opened.
            case MotionEvent.ACTION_CANCEL:
                // The touch was taken away, so the button shows its normal image again
                activity.googlePlusButton.setImageResource(R.drawable.googleplus);
                break;
        }
        return returnBoolean;

    }
}
