package unnamed

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener

import kotlinx.coroutines.CompletableDeferred

/**
 * Consumes a purchase through the billing client and suspends until its result arrives.
 */
internal suspend fun BillingProvider.consumeResult(consumeParams: ConsumeParams): BillingResult =
    billingClient.run {
        // The deferred is created before the call so the listener has somewhere to deliver the
        // result.
        val deferred = CompletableDeferred<BillingResult>(null)
        consumeAsync(
            consumeParams,
            ConsumeResponseListener { billingResult, _ -> deferred.complete(billingResult) },
        )
        deferred.await()
    }
