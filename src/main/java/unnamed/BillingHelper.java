package unnamed;

import android.app.Activity;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.quiz.worldflags.store.StoreActivity;

import java.util.HashMap;

/**
 * MainActivity's billing callbacks, with no screen of their own: an owned ad-free purchase is
 * marked again, and a coin pack bought but not yet consumed is consumed and credited.
 */
public final class BillingHelper implements BillingProvider.BillingCallbacks {
    public final Activity activity;
    public BillingProvider provider; // set by the BillingProvider this helper is handed to

    public BillingHelper(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void querySkuDetails() {
    }

    @Override
    public void onSkuDetailsLoaded(HashMap<String, SkuDetails> skuDetailsMap) {
    }

    @Override
    public void handlePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            return;
        }
        if (purchase.getSkus().contains(StoreActivity.skuAdFree)) {
            PreferencesHelper.getPreferences(activity).edit().putBoolean(StoreActivity.skuAdFree, true).apply();
        } else {
            provider.consume(purchase);
        }
    }

    @Override
    public void onPurchased(Purchase purchase, int coinsCount) {
        CoinAnimator.animateCoins(StoreActivity.coinsFor(purchase), activity);
    }

    @Override
    public void onBillingError(int responseCode) {
    }
}
