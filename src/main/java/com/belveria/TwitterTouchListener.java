package com.belveria;

import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

class TwitterTouchListener implements View.OnTouchListener {

    final MainActivity activity;

    TwitterTouchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean returnBoolean = false;

        int eventAction = event.getAction();

        // Only down and up are consumed; a cancel resets the image, and other actions return false.
        switch (eventAction) {
            case MotionEvent.ACTION_DOWN:
                // The finger just touched the screen
                activity.twitterButton.setImageResource(R.drawable.twitter_sel);
                returnBoolean = true;
                break;
            case MotionEvent.ACTION_UP:
                // The finger was removed from the screen
                activity.twitterButton.setImageResource(R.drawable.twitter);
                ((UIApplication) activity.getApplication()).trackEvent("MainActivity", "ButtonPressed", "TwitterPressed_MainActivity");

                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                            .parse("twitter://user?screen_name="
                                    + activity.getString(R.string.twitterUserName)));
                    activity.startActivity(intent);

                } catch (Exception e) {
                    try {
                        activity.startActivity(new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://twitter.com/#!/"
                                        + activity.getString(R.string.twitterUserName))));
                    } catch (Exception ex) {
                        // Unlike the other buttons, this message is a literal string, not a string
                        // resource.
                        Toast toast = Toast.makeText(
                                activity.context,
                                "Error while starting Twitter, please try again later",
                                Toast.LENGTH_SHORT);
                        toast.show();
                    }
                }

                returnBoolean = true;
                break;
            // Cancel restores the normal image and falls through to return false.
            case MotionEvent.ACTION_CANCEL:
                // The touch was taken away, so the button shows its normal image again
                activity.twitterButton.setImageResource(R.drawable.twitter);
                break;
        }
        return returnBoolean;

    }
}
