/*
 * Reads the first-time flags, wires each button to its listener and checks the stored ad-removal
 * status through UIApplication. Only when ads are not removed does it preload the exit
 * interstitial and schedule the reminder alarm. Billing starts on every create: BillingSetup runs
 * its network check, and IabHelper's setup reports to BillingSetupListener. A back press finishes
 * at once for users who removed ads; for others it goes through the interstitial. onDestroy
 * releases the billing helper.
 */
package com.belveria;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.billing.BillingSetup;
import com.billing.IabHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Launcher screen: set the live wallpaper, more wallpapers, share, social pages and rating, with
 * a banner and an exit interstitial for users who have not removed the ads.
 */
public class MainActivity extends Activity {

    // The SharedPreferences file every class of the app uses
    public static final String PREFS_NAME = "com.belveria_preferences";

    Context context;
    SharedPreferences preferences;

    Button setButton;
    Button moreButton;
    Button shareButton;
    ImageView facebookButton;
    ImageView twitterButton;
    ImageView googlePlusButton;

    AdView adView;
    InterstitialAd interstitialAd;
    boolean interstitialOnExit;
    boolean showAds;

    IabHelper billingHelper;
    BillingSetup inventory;
    boolean billingReady;
    boolean inAppUserFirstTime;
    boolean canBuyFirstTime;

    /**
     * Shows or hides the banner by showAds.
     */
    void refreshAds() {
        // adView stays null until onCreate looks it up, so a call before then does nothing.
        if (adView != null)
            adView.setVisibility(showAds ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        context = this;

        preferences = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        // Both flags default to true when the preference was never written, as on the first
        // launch.
        inAppUserFirstTime = preferences.getBoolean("inAppUserFirstTime", true);
        canBuyFirstTime = preferences.getBoolean("inAppUserCanBuyFirstTime", true);

        setButton = (Button) findViewById(R.id.setButton);
        moreButton = (Button) findViewById(R.id.moreButton);
        shareButton = (Button) findViewById(R.id.shareButton);
        facebookButton = (ImageView) findViewById(R.id.facebookButton);
        twitterButton = (ImageView) findViewById(R.id.twitterButton);
        googlePlusButton = (ImageView) findViewById(R.id.googlePlusButton);
        adView = (AdView) findViewById(R.id.adView);

        setButton.setOnTouchListener(new SetWallpaperTouchListener(this));
        moreButton.setOnTouchListener(new MoreWallpapersTouchListener(this));
        shareButton.setOnTouchListener(new ShareTouchListener(this));
        facebookButton.setOnTouchListener(new FacebookTouchListener(this));
        twitterButton.setOnTouchListener(new TwitterTouchListener(this));
        googlePlusButton.setOnTouchListener(new GooglePlusTouchListener(this));

        findViewById(R.id.rateButton).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(MainActivity.this)
                        .setTitle(R.string.rate_title)
                        .setMessage(R.string.rate_message)
                        .setPositiveButton(R.string.rate_positive, new RateAppClickListener(MainActivity.this))
                        .setNegativeButton(R.string.rate_negative, new RateAppCancelListener(MainActivity.this))
                        .show();
            }
        });

        // The status is read once here for setup. onBackPressed reads it again, so an ad removal
        // bought while this activity is open takes effect on exit.
        final boolean adsRemoved = ((UIApplication) getApplication()).loadProStatus();

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitialNum));
        interstitialAd.setAdListener(new InterstitialTrackingListener(this));
        // The ad is preloaded so that a later back press can show it at once instead of waiting
        // for a load.
        if (!adsRemoved)
            interstitialAd.loadAd(new AdRequest.Builder().build());

        inventory = new BillingSetup(getApplicationContext());
        // init starts the network check in the background, and BillingSetup.isReady later waits
        // for its answer.
        inventory.init();

        billingHelper = new IabHelper(this, UIApplication.getBillingKey());
        // Setup binds the store service asynchronously and sends its result to
        // BillingSetupListener. Until the binding completes, the helper's other operations throw
        // IllegalStateException.
        billingHelper.startSetup(new BillingSetupListener(this));

        // Remind a user who still sees ads to come back
        if (!adsRemoved)
            new AlarmScheduler(getApplicationContext()).scheduleAlarm();
    }

    @Override
    public void onBackPressed() {
        // Users who removed ads leave without any interstitial.
        if (((UIApplication) getApplication()).loadProStatus()) {
            finish();
            return;
        }
        // The flag is set before the ad is shown or loaded, so the ad listeners can tell this exit
        // path apart.
        interstitialOnExit = true;
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            finish();
        } else {
            // Shows the ad once it loads and closes, or closes when loading fails
            interstitialAd.setAdListener(new InterstitialAdListener2(this));
            // This replaces the tracking listener set in onCreate, so from here on the ad's events
            // go to InterstitialAdListener2.
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    @Override
    protected void onDestroy() {
        // dispose unbinds the store service that startSetup bound. Nulling the field keeps any
        // later use from reaching a disposed helper.
        if (billingHelper != null) {
            billingHelper.dispose();
            billingHelper = null;
        }
        super.onDestroy();
    }
}
