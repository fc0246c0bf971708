@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Adds an element to the accumulated context, replacing any element with the same key.
 * A continuation interceptor already in the context is kept last, so it is found fast.
 */
internal object ContextMerger : (CoroutineContext, CoroutineContext.Element) -> CoroutineContext {
    override fun invoke(acc: CoroutineContext, element: CoroutineContext.Element): CoroutineContext {
        val removed = acc.minusKey(element.key)
        if (removed === EmptyCoroutineContext) return element
        // Without an interceptor, the new element simply goes last.
        val interceptor = removed[ContinuationInterceptor] ?: return CombinedContext(removed, element)
        val left = removed.minusKey(ContinuationInterceptor)
        // The interceptor is moved behind the new element. For example, [A, I] plus B gives [A, B,
        // I], and [I] plus B gives [B, I].
        return if (left === EmptyCoroutineContext) CombinedContext(element, interceptor)
        else CombinedContext(CombinedContext(left, element), interceptor)
    }
}
