package unnamed

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the consume step of [BillingProvider] for [purchase].
 */
internal suspend fun BillingProvider.consumeProduct(purchase: Purchase) {
    // Coins are credited only once the store has taken the pack back.
    val params = ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
    if (consumeResult(params).responseCode == BillingClient.BillingResponseCode.OK)
        withContext(Dispatchers.Main) { callbacks.onPurchased(purchase, 0) }
}
