package unnamed

import kotlin.coroutines.CoroutineContext

/** Returns the element as a [ContextElement], or null when it is not one. */
internal object ElementCast : (CoroutineContext.Element) -> ContextElement<*>? {
    /**
     * A safe cast: other element types give null instead of throwing.
     */
    override fun invoke(element: CoroutineContext.Element): ContextElement<*>? =
        element as? ContextElement<*>
}
