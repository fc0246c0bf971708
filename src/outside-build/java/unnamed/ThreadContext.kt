package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * Returned when the context has no thread context elements, so restore can skip all work.
 */
val noThreadElements = Symbol("NO_THREAD_ELEMENTS")

/**
 * Updates the thread context elements of this context and returns the state needed to restore them.
 */
@Suppress("UNCHECKED_CAST")
fun CoroutineContext.updateThreadContext(oldState: Any?): Any? {
    // A non-null oldState reuses the earlier fold result. A fresh fold gives 0 with no elements,
    // the element itself for exactly one, or the count for two or more.
    val countOrElement = oldState ?: fold(0, threadCountFolder)!!
    return when {
        countOrElement === 0 -> noThreadElements // fast path
        // The count sizes the ThreadState arrays before the accumulator fills them.
        countOrElement is Int -> // slow path -- updating ThreadContextElements
            fold(ThreadState(this, countOrElement), threadAccumulator)
        else -> // slow path -- updating single element
            (countOrElement as ThreadContextElement<Any?>).updateThreadContext(this)
    }
}

/**
 * Restores the thread context elements saved by [updateThreadContext].
 */
@Suppress("UNCHECKED_CAST")
fun CoroutineContext.restoreThreadContext(oldState: Any?) {
    when {
        oldState === noThreadElements -> return // fast path -- don't do anything
        oldState is ThreadState -> { // slow path -- restore multiple ThreadContextElements, last first
            for (i in oldState.elements.size - 1 downTo 0) {
                oldState.elements[i]!!
                        .restoreThreadContext(this, oldState.oldValues[i])
            }
        }
        else -> { // slow path -- restore single element
            // Only the old value was stored, so the single element is found again by folding.
            fold(null, threadFinder)
                    .let { it as ThreadContextElement<Any?> }
                    .restoreThreadContext(this, oldState)
        }
    }
}
