// Stand-in for Google Play Billing (v4, SkuDetails API): a client that connects but sells nothing unless a test registers it.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
