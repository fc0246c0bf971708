// Stand-in for Google Play Billing (v4, SkuDetails API): a client that connects but sells nothing unless a test registers it.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/** A product, read from its JSON ("productId", "type", "price"). */
public class SkuDetails {
    private final JSONObject json;

    public SkuDetails(String jsonSkuDetails) throws JSONException {
        json = new JSONObject(jsonSkuDetails);
    }

    public String getSku() {
        return json.optString("productId");
    }

    public String getType() {
        return json.optString("type");
    }

    public String getPrice() {
        return json.optString("price");
    }
}
