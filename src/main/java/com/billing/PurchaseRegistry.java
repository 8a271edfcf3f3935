/*
 * Holds purchases and product details in two hash maps for lookup by string key. Details are keyed
 * by their product id and purchases by the value of their getSku(), so getPurchase,
 * containsPurchase and getPurchaseIdsByType all work against those sku keys.
 */
package com.billing;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PurchaseRegistry {
    Map skuDetailsById = new HashMap();

    Map purchasesById = new HashMap();

    PurchaseRegistry() { }

    public Purchase getPurchase(String purchaseId) {
        return (Purchase) purchasesById.get(purchaseId);
    }

    void addPurchase(Purchase purchase) {
        // A second purchase with the same sku replaces the first one.
        this.purchasesById.put(purchase.getSku(), purchase);
    }

    void addSkuDetails(SkuDetails details) {
        this.skuDetailsById.put(details.getProductId(), details);
    }

    public boolean containsPurchase(String purchaseId) {
        return this.purchasesById.containsKey(purchaseId);
    }

    public boolean hasDetails(String sku) {
        return this.skuDetailsById.containsKey(sku);
    }

    public SkuDetails getSkuDetails(String sku) {
        return (SkuDetails) skuDetailsById.get(sku);
    }

    /**
     * Returns the sku key of each stored purchase whose item type equals type exactly, in the
     * map's unspecified order, or an empty list when none match.
     */
    List getPurchaseIdsByType(String type) {
        List filteredPurchases = new ArrayList();

        for (Object object : this.purchasesById.values()) {
            Purchase purchase = (Purchase) object;
            if (purchase.getItemType().equals(type)) {
                filteredPurchases.add(purchase.getSku());
            }
        }

        return filteredPurchases;
    }
}
