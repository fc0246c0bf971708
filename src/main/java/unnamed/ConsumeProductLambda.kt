package unnamed

import com.android.billingclient.api.Purchase

/**
 * Runs the consume step of [BillingProvider] for [purchase].
 */
internal suspend fun BillingProvider.consumeProduct(purchase: Purchase) {
    // Delegates straight to consume, with no extra handling here.
    consume(purchase)
}
