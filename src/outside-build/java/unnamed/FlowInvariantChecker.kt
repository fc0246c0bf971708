@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine

/**
 * Counts the elements of an emission context that match the collector's context,
 * yielding [Int.MIN_VALUE] on a mismatch, and fails when the emission comes from
 * a job other than the collecting one.
 */
@OptIn(InternalCoroutinesApi::class)
internal class FlowInvariantChecker(val collector: SafeCollector<*>) : (Int, CoroutineContext.Element) -> Int {
    override fun invoke(countBefore: Int, element: CoroutineContext.Element): Int {
        val key = element.key
        val collectElement = collector.collectContext[key]
        if (key !== Job) {
            // A differing element sets the count to Int.MIN_VALUE. Later additions keep it far
            // below any real count.
            return if (element !== collectElement) Int.MIN_VALUE else countBefore + 1
        }
        // Invariant check against undeclared job in context
        val collectJob = collectElement as Job?
        // Walk up through scope coroutines to the job that really emits
        var emissionParentJob: Job? = element as Job
        // Scope coroutines are climbed through to their parents. The walk stops at null, at the
        // collector's job, or at any other kind of job.
        while (emissionParentJob != null && emissionParentJob !== collectJob && emissionParentJob is ScopeCoroutine<*>) {
            emissionParentJob = emissionParentJob.parentHandle?.parent
        }
        if (emissionParentJob !== collectJob) {
            error(
                "Flow invariant is violated:\n" +
                        "\t\tEmission from another coroutine is detected.\n" +
                        "\t\tChild of $emissionParentJob, expected child of $collectJob.\n" +
                        "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                        "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
            )
        }
        // The job is counted only when the collector's context has one, keeping the tally in step
        // with the collector's own elements.
        return if (collectJob == null) countBefore else countBefore + 1
    }
}
