package unnamed

import android.app.Activity

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The app's one way to Play billing: connects, hands every owned or newly bought purchase to
 * [callbacks] and consumes coin packs.
 */
class BillingProvider(@JvmField val activity: Activity, @JvmField val callbacks: BillingCallbacks) :
    BillingClientStateListener, PurchasesUpdatedListener {

    @JvmField
    val billingClient: BillingClient =
        BillingClient.newBuilder(activity).setListener(this).enablePendingPurchases().build()

    init {
        // The headless helper consumes through the provider it was handed to.
        (callbacks as? BillingHelper)?.provider = this
    }

    fun connect() = billingClient.startConnection(this)

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            callbacks.onBillingError(billingResult.responseCode)
            return
        }
        callbacks.querySkuDetails()
        // Purchases made earlier (ad-free, coin packs not yet consumed) are handed on again.
        billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP) { _, purchases ->
            purchases.forEach(callbacks::handlePurchase)
        }
    }

    override fun onBillingServiceDisconnected() {
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> purchases?.forEach(callbacks::handlePurchase)
            BillingClient.BillingResponseCode.USER_CANCELED -> {}
            else -> callbacks.onBillingError(billingResult.responseCode)
        }
    }

    /** Consumes a bought coin pack; [BillingCallbacks.onPurchased] follows on the main thread. */
    fun consume(purchase: Purchase) {
        CoroutineScope(Dispatchers.IO).launch { consumeProduct(purchase) }
    }

    interface BillingCallbacks {
        fun querySkuDetails()

        fun onSkuDetailsLoaded(skuDetailsMap: HashMap<String, SkuDetails>)

        fun handlePurchase(purchase: Purchase)

        fun onPurchased(purchase: Purchase, coinsCount: Int)

        fun onBillingError(responseCode: Int)
    }
}
