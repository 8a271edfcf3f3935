/*
 * Parses a product's JSON text once, at construction, into plain string fields and keeps the raw
 * text for toString.
 */
package com.billing;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    String sku;
    String type;
    String price;
    String title;
    String description;
    String json;
    String productId;

    public SkuDetails(String sku, String json) throws JSONException {
        this.sku = sku;
        this.json = json;

        // Invalid JSON throws JSONException here. optString turns each missing key into an empty
        // string, so after a successful parse the fields are never null.
        JSONObject jsOb = new JSONObject(this.json);
        this.productId = jsOb.optString("productId");
        this.type = jsOb.optString("type");
        this.price = jsOb.optString("price");
        this.title = jsOb.optString("title");
        this.description = jsOb.optString("description");
    }

    public String getProductId() {
        return productId;
    }

    public String getPrice() {
        return price;
    }

    @Override
    public String toString() {
        return "SkuDetails:" + json;
    }
}
