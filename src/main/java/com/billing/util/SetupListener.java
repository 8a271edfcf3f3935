/*
 * Callback that receives the billing setup's result, from either the binding or the support check.
 */
package com.billing.util;

public interface SetupListener {
    void onSetupFinished(BillingResult result);
}
