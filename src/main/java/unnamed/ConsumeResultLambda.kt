package unnamed

/**
 * Consumes a purchase through the billing client and suspends until its result arrives.
 */
internal suspend fun BillingProvider.consumeResult(consumeParams: ConsumeParams): ConsumeResult =
    billingClient.run {
        // The deferred is created before the call so the listener has somewhere to deliver the
        // result.
        val deferred = ResponseDeferred<ConsumeResult>(null)
        b(
            consumeParams,
            ConsumeListener(deferred),
        )
        deferred.await()
    }
