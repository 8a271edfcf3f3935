package com.belveria;

import android.app.Application;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.billing.Purchase;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;

/**
 * The application: analytics events, the ad-removal status, and the billing key and payload.
 */
public class UIApplication extends Application {
    // Request code of the purchase flow.
    public static final int REQUEST_CODE = 10001;
    // The analytics property id; this source does not hold one.
    private static final String PROPERTY_ID = "";

    public static boolean isProUser;
    public static boolean adsRemoved;
    public static boolean adRemoved;
    public static boolean adRemovalPurchased;
    public static boolean billingUnavailable;
    public static boolean purchaseBlocked;
    public static boolean latestAppUnavailable;

    final HashMap<TrackerType, Tracker> trackers = new HashMap<TrackerType, Tracker>();

    synchronized Tracker getTracker(TrackerType trackerType) {
        if (!trackers.containsKey(trackerType)) {
            trackers.put(trackerType, GoogleAnalytics.getInstance(this).newTracker(PROPERTY_ID));
        }
        return trackers.get(trackerType);
    }

    public void trackEvent(String category, String action, String label) {
        getTracker(TrackerType.APP_TRACKER).send(new HitBuilders.EventBuilder()
                .setCategory(category).setAction(action).setLabel(label).build());
    }

    /**
     * Whether the ad removal is stored as bought.
     */
    public boolean loadProStatus() {
        return getSharedPreferences(MainActivity.PREFS_NAME, 0).getBoolean("Selektovano", false);
    }

    /**
     * Stores the ad removal as bought.
     */
    public void removeAds() {
        getSharedPreferences(MainActivity.PREFS_NAME, 0).edit().putBoolean("Selektovano", true).commit();
    }

    public boolean isBillingBlocked() {
        return purchaseBlocked;
    }

    /**
     * The app's public billing key (base64). This source does not hold it, so every purchase fails
     * verifyPurchase.
     */
    public static String getBillingKey() {
        return "";
    }

    /**
     * The developer payload sent with a purchase of the sku.
     */
    public static String getPayload(String sku) {
        return sku;
    }

    /**
     * Checks the purchase's signature over its JSON with the billing key (RSA, SHA1withRSA).
     */
    public static boolean verifyPurchase(Purchase purchase) {
        String key = getBillingKey();
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(purchase.getSignature())) {
            Log.e("UIApplication", "Purchase verification failed: missing key or signature.");
            return false;
        }
        try {
            PublicKey publicKey = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(key, Base64.DEFAULT)));
            Signature signature = Signature.getInstance("SHA1withRSA");
            signature.initVerify(publicKey);
            signature.update(purchase.getOriginalJson().getBytes());
            return signature.verify(Base64.decode(purchase.getSignature(), Base64.DEFAULT));
        } catch (Exception e) {
            Log.e("UIApplication", "Purchase verification failed.", e);
            return false;
        }
    }
}
