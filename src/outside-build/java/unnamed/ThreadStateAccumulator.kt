/*
 * For each ThreadContextElement, updates it and stores its old value and itself at state.index,
 * then advances index.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

@Suppress("UNCHECKED_CAST")
val threadAccumulator = { state: ThreadState, element: CoroutineContext.Element ->
  if (element is ThreadContextElement<*>) {
    element.updateThreadContext(state.context).let { oldValue ->
      with(state) {
        oldValues[index] = oldValue
        elements[index++] = element as ThreadContextElement<Any?>
      }
    }
  }
  state
}
