/*
 * startSetup must run first, because every other operation checks the bound service through
 * checkSetupDone and throws before binding or after dispose. The inventory and consume calls make
 * the remote call on the caller's thread, and only the inventory listener is posted to the main
 * looper. A purchase spans two calls: launchPurchaseFlow stores the request code and listener and
 * sets asyncInProgress, and handleActivityResult, fed from the activity's onActivityResult, clears
 * them and reports the parsed Purchase. Store response codes pass through BillingResult unchanged.
 */
package com.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;
import com.billing.util.BillingResult;
import com.billing.util.ConsumeFinishedListener;
import com.billing.util.InventoryListener;
import com.billing.util.PurchaseFinishedListener;
import com.billing.util.SetupListener;

import org.json.JSONException;

import java.util.ArrayList;

/**
 * In-app billing through the Play Store's billing service (API version 3): binds the service, lists
 * the owned purchases, runs the purchase flow and consumes. The store's answers reach the listeners
 * as BillingResults; negative codes are the helper's own.
 */
public class IabHelper {
    /**
     * This version is sent with every service call, and isBillingSupported checks that the store
     * supports it.
     */
    static final int API_VERSION = 3;
    static final String ITEM_TYPE_INAPP = "inapp";
    static final int RESULT_OK = 0;
    static final int RESULT_BILLING_UNAVAILABLE = 3;
    /**
     * The helper's own codes are negative so they cannot collide with store response codes, which
     * are zero or positive.
     */
    static final int ERROR_REMOTE_EXCEPTION = -1001;
    static final int ERROR_BAD_RESPONSE = -1002;
    static final int ERROR_SEND_INTENT_FAILED = -1004;
    static final int ERROR_USER_CANCELLED = -1005;

    Context context;
    boolean debugLogging;
    String debugTag = "IabHelper";
    ServiceConnection serviceConnection;
    IInAppBillingService service;
    /**
     * This is true from the start of a purchase flow until its result or failure, and a second
     * launch in that window throws.
     */
    boolean asyncInProgress;
    /**
     * This holds the request code of the pending flow, and handleActivityResult ignores results
     * that carry any other code.
     */
    int requestCode;
    PurchaseFinishedListener purchaseListener;

    /**
     * The key is the app's public billing key; the callers verify purchases with it
     * (UIApplication.verifyPurchase).
     */
    public IabHelper(Context context, String base64PublicKey) {
        // The application context is used so that the service binding does not keep the caller's
        // activity alive, and so that bindService and unbindService use the same context.
        this.context = context.getApplicationContext();
    }

    public void enableDebugLogging(boolean enable) {
        debugLogging = enable;
    }

    void logDebug(String message) {
        if (debugLogging)
            Log.d(debugTag, message);
    }

    /**
     * Binds the store's billing service and asks whether it sells in-app items. A device whose store
     * cannot be bound gets billing unavailable.
     */
    public void startSetup(final SetupListener listener) {
        // When binding succeeds, onServiceConnected runs later on the main thread, so the listener
        // is told after startSetup returns. When binding fails, the listener is called inside
        // startSetup instead.
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                service = IInAppBillingService.Stub.asInterface(binder);
                listener.onSetupFinished(checkBillingSupported());
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // A reconnection calls onServiceConnected again, which reassigns the service and
                // reports setup to the listener a second time.
                service = null;
            }
        };
        Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        // Setting the package makes the intent explicit, so only the Play Store app can answer the
        // bind; Android refuses implicit service intents from version 5 on.
        serviceIntent.setPackage("com.android.vending");
        if (context.bindService(serviceIntent, connection, Context.BIND_AUTO_CREATE)) {
            // The connection is kept only when binding succeeded, so dispose unbinds only a bound
            // connection.
            serviceConnection = connection;
        } else {
            listener.onSetupFinished(new BillingResult(RESULT_BILLING_UNAVAILABLE, "Billing service unavailable on device."));
        }
    }

    BillingResult checkBillingSupported() {
        if (service == null)
            return new BillingResult(RESULT_BILLING_UNAVAILABLE, "Billing service unavailable on device.");
        try {
            // A code of 0 means version-3 in-app billing is supported. Any other code is returned
            // as is, for example 3 when billing is unavailable.
            int response = service.isBillingSupported(API_VERSION, context.getPackageName(), ITEM_TYPE_INAPP);
            logDebug("In-app billing support: " + response);
            return new BillingResult(response, response == RESULT_OK ? "Setup successful." : "Error checking for billing v3 support.");
        } catch (RemoteException e) {
            return new BillingResult(ERROR_REMOTE_EXCEPTION, "RemoteException while setting up in-app billing.");
        }
    }

    void checkSetupDone(String operation) {
        if (service == null)
            throw new IllegalStateException("IAB helper is not set up. Can't perform operation: " + operation);
    }

    /**
     * Lists the owned in-app purchases and hands them to the listener, posted to the main thread
     * so that it is called after this returns.
     */
    public void queryInventoryAsync(InventoryListener listener) {
        checkSetupDone("queryInventory");
        PurchaseRegistry inventory = new PurchaseRegistry();
        BillingResult result;
        try {
            Bundle ownedItems = service.getPurchases(API_VERSION, context.getPackageName(), ITEM_TYPE_INAPP, null);
            // A bundle without RESPONSE_CODE counts as success.
            int response = ownedItems.getInt("RESPONSE_CODE", RESULT_OK);
            if (response == RESULT_OK) {
                ArrayList<String> purchaseData = ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                ArrayList<String> signatures = ownedItems.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                // The two lists are parallel: signature i belongs to purchase data i. Malformed
                // JSON in any entry turns the whole result into ERROR_BAD_RESPONSE.
                for (int i = 0; i < purchaseData.size(); i++) {
                    inventory.addPurchase(new Purchase(ITEM_TYPE_INAPP, purchaseData.get(i), signatures.get(i)));
                }
                result = new BillingResult(RESULT_OK, "Inventory refresh successful.");
            } else {
                result = new BillingResult(response, "Error refreshing inventory (querying owned items).");
            }
        } catch (RemoteException e) {
            result = new BillingResult(ERROR_REMOTE_EXCEPTION, "Remote exception while refreshing inventory.");
        } catch (JSONException e) {
            result = new BillingResult(ERROR_BAD_RESPONSE, "Error parsing JSON response while refreshing inventory.");
        }
        logDebug("Inventory query: " + result);
        final BillingResult queried = result;
        // The query itself ran synchronously. Posting delivers the listener on the main thread
        // after this method returns, even when the caller is already on the main thread.
        new Handler(Looper.getMainLooper()).post(() -> listener.onInventoryQueried(queried, inventory));
    }

    /**
     * Asks the store for the item's buy intent and starts it; the purchase comes back through
     * handleActivityResult with the same request code. A refused request ends at once in a failure.
     */
    public void launchPurchaseFlow(Activity activity, String sku, int requestCode, PurchaseFinishedListener listener, String payload) {
        checkSetupDone("launchPurchaseFlow");
        if (asyncInProgress)
            throw new IllegalStateException("Can't start the purchase flow because another one is in progress.");
        // The flag is set before the remote call, and every failure path below clears it again
        // through flagEndAsync.
        asyncInProgress = true;
        BillingResult result;
        try {
            Bundle buyIntentBundle = service.getBuyIntent(API_VERSION, context.getPackageName(), sku, ITEM_TYPE_INAPP, payload);
            int response = buyIntentBundle.getInt("RESPONSE_CODE", RESULT_OK);
            if (response == RESULT_OK) {
                PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
                // These are saved for handleActivityResult, which matches this request code and
                // then calls this listener.
                this.requestCode = requestCode;
                purchaseListener = listener;
                // The store's screen is started with an empty fill-in intent and no flag changes.
                // Its result arrives in the activity's onActivityResult, which has to pass it to
                // handleActivityResult.
                activity.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
                return;
            }
            result = new BillingResult(response, "Unable to buy item.");
        } catch (RemoteException e) {
            result = new BillingResult(ERROR_REMOTE_EXCEPTION, "Remote exception while starting purchase flow.");
        } catch (IntentSender.SendIntentException e) {
            result = new BillingResult(ERROR_SEND_INTENT_FAILED, "Failed to send intent.");
        }
        logDebug("Purchase of " + sku + ": " + result);
        // On failure the busy flag and listener are cleared, so a later result with the same code
        // is ignored. The listener is then told synchronously, with a null purchase.
        flagEndAsync();
        purchaseListener = null;
        listener.onPurchaseFinished(result, null);
    }

    /**
     * Reads the purchase flow's result; false when the request code is not the flow's.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // This also declines when no flow is waiting, for example on a second delivery after the
        // first one cleared the listener.
        if (requestCode != this.requestCode || purchaseListener == null)
            return false;
        PurchaseFinishedListener listener = purchaseListener;
        // Both are cleared before the callback, so the listener can start a new purchase flow from
        // inside onPurchaseFinished.
        purchaseListener = null;
        flagEndAsync();

        // A missing intent counts as a bad response, while an intent without RESPONSE_CODE counts
        // as OK.
        int response = data == null ? ERROR_BAD_RESPONSE : data.getIntExtra("RESPONSE_CODE", RESULT_OK);
        String purchaseData = data == null ? null : data.getStringExtra("INAPP_PURCHASE_DATA");
        BillingResult result;
        Purchase purchase = null;
        // Cancellation is checked first, so a cancel always reports ERROR_USER_CANCELLED whatever
        // response code came with it.
        if (resultCode == Activity.RESULT_CANCELED) {
            result = new BillingResult(ERROR_USER_CANCELLED, "User canceled.");
        } else if (resultCode != Activity.RESULT_OK || response != RESULT_OK || purchaseData == null) {
            // For example, a result of RESULT_OK with response 0 but no purchase data reports
            // -1002, while response 7 is reported as 7.
            result = new BillingResult(response == RESULT_OK ? ERROR_BAD_RESPONSE : response, "Problem purchasing item.");
        } else {
            try {
                // The signature is passed on as delivered and is not checked here.
                purchase = new Purchase(ITEM_TYPE_INAPP, purchaseData, data.getStringExtra("INAPP_DATA_SIGNATURE"));
                result = new BillingResult(RESULT_OK, "Success");
            } catch (JSONException e) {
                result = new BillingResult(ERROR_BAD_RESPONSE, "Failed to parse purchase data.");
            }
        }
        logDebug("Purchase result: " + result);
        listener.onPurchaseFinished(result, purchase);
        return true;
    }

    /**
     * Ends the purchase flow in progress, so that a new one may start.
     */
    public void flagEndAsync() {
        asyncInProgress = false;
    }

    /**
     * Consumes the owned purchase, so that it can be bought again.
     */
    public void consumeAsync(Purchase purchase, ConsumeFinishedListener listener) {
        checkSetupDone("consume");
        BillingResult result;
        try {
            // The purchase is consumed by its token on the caller's thread, and the listener is
            // called before this method returns, unlike the posted inventory callback.
            int response = service.consumePurchase(API_VERSION, context.getPackageName(), purchase.getToken());
            result = new BillingResult(response, response == RESULT_OK ? "Successful consume of sku " + purchase.getSku() : "Error consuming sku " + purchase.getSku());
        } catch (RemoteException e) {
            result = new BillingResult(ERROR_REMOTE_EXCEPTION, "Remote exception while consuming " + purchase.getSku());
        }
        logDebug(result.toString());
        listener.onConsumeFinished(purchase, result);
    }

    /**
     * Unbinds the store's service; the helper is not used after this.
     */
    public void dispose() {
        // The service is unbound only if it was bound. Clearing the fields makes later calls fail
        // in checkSetupDone, and handleActivityResult then ignores any late result.
        if (serviceConnection != null)
            context.unbindService(serviceConnection);
        serviceConnection = null;
        service = null;
        purchaseListener = null;
    }
}
