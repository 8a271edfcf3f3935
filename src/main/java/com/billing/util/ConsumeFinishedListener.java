/*
 * Callback that receives a consumed purchase and the store's result for the consume.
 */
package com.billing.util;

import com.billing.Purchase;

public interface ConsumeFinishedListener {
    void onConsumeFinished(Purchase purchase, BillingResult result);
}
