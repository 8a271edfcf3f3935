/*
 * Parses the store's purchase JSON once, at construction. The raw JSON and the signature are kept
 * untouched for signature checks, and the product id and purchase token are extracted from the
 * JSON.
 */
package com.billing;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A purchase as the store reports it: its JSON and the store's signature over that JSON.
 */
public class Purchase {
    String itemType;
    String sku;
    String token;
    String json;
    String signature;

    public Purchase(String itemType, String json, String signature) throws JSONException {
        this.itemType = itemType;
        this.json = json;
        this.signature = signature;

        JSONObject jsOb = new JSONObject(this.json);
        // optString returns an empty string for a missing key instead of throwing, so only
        // malformed JSON makes the constructor throw.
        this.sku = jsOb.optString("productId");
        this.token = jsOb.optString("purchaseToken");
    }

    public String getItemType() {
        return itemType;
    }

    public String getSku() {
        return sku;
    }

    public String getToken() {
        return token;
    }

    /**
     * These are the exact bytes the store signed. Verification hashes this string, so it must not
     * be altered.
     */
    public String getOriginalJson() {
        return json;
    }

    public String getSignature() {
        return signature;
    }

    @Override
    public String toString() {
        return "Purchase(type:" + itemType + "):" + json;
    }
}
