// Stand-in for Google Play Billing (v4, SkuDetails API): a client that connects but sells nothing unless a test registers it.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers unpaid: it connects, but offers no product and no purchase until a test registers them
 * with {@link #registerProduct} / {@link #registerPurchase}. Every answer is posted to the main looper.
 */
public class BillingClient {
    private static final Map<String, SkuDetails> products = new LinkedHashMap<>();
    private static final Map<String, Purchase> offered = new LinkedHashMap<>();
    private static final List<Purchase> owned = new ArrayList<>();

    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /** For tests: a product that querySkuDetailsAsync then offers. */
    public static synchronized void registerProduct(SkuDetails skuDetails) {
        products.put(skuDetails.getSku(), skuDetails);
    }

    /** For tests: the purchase that the next launchBillingFlow of each of its skus delivers (and then owns). */
    public static synchronized void registerPurchase(Purchase purchase) {
        for (String sku : purchase.getSkus()) {
            offered.put(sku, purchase);
        }
    }

    /** For tests: forgets every product, offered purchase and owned purchase. */
    public static synchronized void reset() {
        products.clear();
        offered.clear();
        owned.clear();
    }

    public void startConnection(BillingClientStateListener listener) {
        ready = true;
        BillingResult ok = result(BillingResponseCode.OK);
        post(() -> listener.onBillingSetupFinished(ok));
    }

    public void endConnection() {
        ready = false;
    }

    public boolean isReady() {
        return ready;
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        List<SkuDetails> found = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (String sku : params.getSkusList()) {
                SkuDetails details = products.get(sku);
                if (details != null && details.getType().equals(params.getSkuType())) {
                    found.add(details);
                }
            }
        }
        List<SkuDetails> answer = ready ? found : null;
        BillingResult result = result(ready ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED);
        post(() -> listener.onSkuDetailsResponse(result, answer));
    }

    /** Delivers the purchase registered for the sku, or USER_CANCELED when there is none. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return result(BillingResponseCode.SERVICE_DISCONNECTED);
        }
        Purchase purchase;
        synchronized (BillingClient.class) {
            purchase = offered.remove(params.skuDetails.getSku());
            if (purchase != null) {
                offered.values().removeIf(p -> p == purchase);
                owned.add(purchase);
            }
        }
        List<Purchase> bought = new ArrayList<>();
        if (purchase != null) {
            bought.add(purchase);
        }
        BillingResult result = result(purchase != null ? BillingResponseCode.OK : BillingResponseCode.USER_CANCELED);
        post(() -> listener.onPurchasesUpdated(result, purchase != null ? bought : null));
        return result(BillingResponseCode.OK);
    }

    /** OK for an owned purchase's token (which is then no longer owned); ITEM_NOT_OWNED otherwise. */
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        int code = consume(params.getPurchaseToken());
        BillingResult result = result(code);
        post(() -> listener.onConsumeResponse(result, params.getPurchaseToken()));
    }

    /** Every purchase delivered and not consumed, whatever the type asked for. */
    public void queryPurchasesAsync(String skuType, PurchasesResponseListener listener) {
        List<Purchase> list;
        synchronized (BillingClient.class) {
            list = new ArrayList<>(owned);
        }
        BillingResult result = result(ready ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED);
        post(() -> listener.onQueryPurchasesResponse(result, list));
    }

    private int consume(String token) {
        if (!ready) {
            return BillingResponseCode.SERVICE_DISCONNECTED;
        }
        synchronized (BillingClient.class) {
            for (Purchase p : owned) {
                if (p.getPurchaseToken().equals(token)) {
                    owned.remove(p);
                    return BillingResponseCode.OK;
                }
            }
        }
        return BillingResponseCode.ITEM_NOT_OWNED;
    }

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public @interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }
}
