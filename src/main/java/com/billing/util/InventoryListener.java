/*
 * Callback that receives the inventory query's result and the owned purchases, called on the main
 * thread.
 */
package com.billing.util;

import com.billing.PurchaseRegistry;

public interface InventoryListener {
    void onInventoryQueried(BillingResult result, PurchaseRegistry inventory);
}
