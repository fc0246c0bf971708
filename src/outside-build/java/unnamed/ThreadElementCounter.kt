/*
 * Fold step giving 0 for no ThreadContextElement, the element itself for one, and the count
 * otherwise.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

val threadCountFolder = { countOrElement: Any?, element: CoroutineContext.Element ->
  if (element is ThreadContextElement<*>) {
    (countOrElement as? Int ?: 1).let { count ->
      when (count) {
        0 -> element
        else -> count + 1
      }
    }
  } else {
    countOrElement
  }
}
