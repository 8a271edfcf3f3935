/*
 * Handles touches on the share button. Press and release swap the background, and release also
 * tracks an event and offers this app's store address as plain text through a share chooser. A
 * toast shows if that launch fails.
 */
package com.belveria;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

class ShareTouchListener implements View.OnTouchListener {

    final MainActivity activity;

    ShareTouchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v,MotionEvent event) {
        boolean returnBoolean = false;

        int eventAction = event.getAction();

        switch (eventAction) {
            case MotionEvent.ACTION_DOWN:
                // The finger just touched the screen
                activity.shareButton.setBackgroundResource(R.drawable.setsel);
                // Returning true on down keeps the gesture's up or cancel coming to this listener.
                returnBoolean = true;
                break;
            case MotionEvent.ACTION_UP:
                // The finger was removed from the screen
                activity.shareButton.setBackgroundResource(R.drawable.set);
                ((UIApplication) activity.getApplication()).trackEvent("MainActivity", "ButtonPressed", "ShareThisAppPressed_MainActivity");

                String shareBody = "https://play.google.com/store/apps/details?id="
                        + activity.getPackageName();
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);

                try {

                    // createChooser makes the system ask which app to use each time instead of
                    // reusing a default for ACTION_SEND, and its title is a fixed string rather
                    // than a resource.
                    activity.startActivity(Intent.createChooser(
                            sharingIntent, "Share Text"));

                } catch (Exception e) {
                    // Any exception from the launch is caught and turned into the share_error
                    // toast.
                    Toast toast = Toast.makeText(activity.context,
                            activity.getString(R.string.share_error), Toast.LENGTH_SHORT);
                    toast.show();
                }
                returnBoolean = true;
                break;
            // Cancel restores the background and returns false without sharing or tracking.
            case MotionEvent.ACTION_CANCEL:
                // The touch was taken away, so the button shows its normal image again
                activity.shareButton.setBackgroundResource(R.drawable.set);
                break;
        }
        return returnBoolean;

    }
}
