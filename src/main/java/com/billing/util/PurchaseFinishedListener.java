/*
 * Callback that ends a purchase flow; the purchase is null unless the result is a success.
 */
package com.billing.util;

import com.billing.Purchase;

public interface PurchaseFinishedListener {
    void onPurchaseFinished(BillingResult result, Purchase purchase);
}
