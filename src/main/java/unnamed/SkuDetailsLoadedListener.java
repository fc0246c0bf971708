/*
 * Turns a billing details answer into a map from sku to details and delivers it to the provider's
 * callbacks on the UI thread. A failed answer or a null list delivers nothing.
 */
package unnamed;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.HashMap;
import java.util.List;

/** Hands the loaded product details, keyed by sku, to the provider's callbacks on the main thread. */
public final class SkuDetailsLoadedListener implements SkuDetailsResponseListener {
    public final BillingProvider provider;

    public SkuDetailsLoadedListener(BillingProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || list == null) {
            return;
        }
        // A later entry with the same sku replaces an earlier one.
        HashMap<String, SkuDetails> skuDetailsMap = new HashMap<>();
        for (SkuDetails details : list) {
            skuDetailsMap.put(details.getSku(), details);
        }
        // Posting through the activity runs the callback on the UI thread, whatever thread the
        // billing client answered on.
        provider.activity.runOnUiThread(() -> provider.callbacks.onSkuDetailsLoaded(skuDetailsMap));
    }
}
