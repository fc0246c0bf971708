@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException
import kotlinx.coroutines.internal.callUndeliveredElementCatchingException

/**
 * Hands an element that was never delivered to its handler; a failure of the handler
 * is reported to the exception handler of [context].
 */
@OptIn(InternalCoroutinesApi::class)
internal class UndeliveredCleanup(
    val onUndeliveredElement: (Any?) -> Unit,
    val element: Any?,
    val context: CoroutineContext,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        // The cause is ignored. A null result means the handler ran without throwing; otherwise
        // its exception goes to the context's exception handler.
        onUndeliveredElement.callUndeliveredElementCatchingException(element, null)?.let { ex ->
            handleCoroutineException(context, ex)
        }
    }
}
