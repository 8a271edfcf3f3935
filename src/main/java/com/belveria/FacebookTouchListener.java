package com.belveria;

import java.util.List;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

class FacebookTouchListener implements View.OnTouchListener {

    final MainActivity activity;

    FacebookTouchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v,MotionEvent event) {
        boolean returnBoolean = false;

        int eventAction = event.getAction();

        switch (eventAction) {
            case MotionEvent.ACTION_DOWN:
                // The finger just touched the screen
                activity.facebookButton.setImageResource(R.drawable.facebook_sel);
                returnBoolean = true;
                break;
            case MotionEvent.ACTION_UP:
                // The finger was removed from the screen
                activity.facebookButton.setImageResource(R.drawable.facebook);
                ((UIApplication) activity.getApplication()).trackEvent("MainActivity", "ButtonPressed", "FacebookPressed_MainActivity");

                // Take the user to the Facebook page
                String facebookUrl = "fb://page/"
                        + activity.getString(R.string.faceID);
                final Intent facebookIntent = new Intent(Intent.ACTION_VIEW);
                facebookIntent.setData(Uri.parse(facebookUrl));
                PackageManager pm = activity.getPackageManager();
                // MATCH_DEFAULT_ONLY limits the check to activities that accept implicit intents,
                // which is the set startActivity picks from.
                List<ResolveInfo> infoList = pm.queryIntentActivities(
                        facebookIntent, PackageManager.MATCH_DEFAULT_ONLY);
                if (infoList.size() == 0) {
                    facebookIntent
                            .setData(Uri.parse("https://www.facebook.com/"
                                    + activity
                                    .getString(R.string.faceID)));
                }
                try {

                    activity.startActivity(facebookIntent);
                } catch (Exception e) {
                    Toast toast = Toast.makeText(activity.context,
                            activity.getString(R.string.facebook_error), Toast.LENGTH_SHORT);
                    toast.show();
                }
                returnBoolean = true;
                break;
            // Cancel returns false and neither tracks nor launches, so a touch that is taken away
            // does not open the page.
            case MotionEvent.ACTION_CANCEL:
                // The touch was taken away, so the button shows its normal image again
                activity.facebookButton.setImageResource(R.drawable.facebook);
                break;
        }
        return returnBoolean;

    }
}
