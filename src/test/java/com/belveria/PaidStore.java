/*
 * Extends the billing service class so that getPurchases reports every item passed to markOwned.
 * Each item becomes a JSON purchase record with the sku as productId, a token made from the sku,
 * and purchaseState 0. Each item is paired with an empty signature, so the data and signature
 * lists always have equal length.
 */
package com.belveria;

import android.os.Bundle;

import com.android.vending.billing.IInAppBillingService;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/** The store stand-in with items that a test marks owned, as a paid purchase would (unsigned). */
class PaidStore extends IInAppBillingService.StandIn {
	final ArrayList<String> owned = new ArrayList<String>();

	void markOwned(String sku) throws JSONException {
		owned.add(new JSONObject().put("productId", sku).put("purchaseToken", "test:" + sku).put("purchaseState", 0).toString());
	}

	@Override
	public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
		Bundle bundle = super.getPurchases(apiVersion, packageName, type, continuationToken);
		ArrayList<String> signatures = new ArrayList<String>();
		for (int i = 0; i < owned.size(); i++)
			signatures.add("");
		bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", owned);
		bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
		return bundle;
	}
}
