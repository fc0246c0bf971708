// Stand-in for Google Play Billing (v4, SkuDetails API): a client that connects but sells nothing unless a test registers it.
package com.android.billingclient.api;

/** What consuming a purchase gave (the billing-ktx result type). */
public final class ConsumeResult {
    private final BillingResult billingResult;
    private final String purchaseToken;

    public ConsumeResult(BillingResult billingResult, String purchaseToken) {
        this.billingResult = billingResult;
        this.purchaseToken = purchaseToken;
    }

    public BillingResult getBillingResult() {
        return billingResult;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }
}
