/*
 * Fold step that keeps the first ThreadContextElement met, ignoring later ones, and stays null if
 * none.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

val threadFinder = { threadStateToRestore: ThreadContextElement<*>?, element: CoroutineContext.Element ->
  when {
    element is ThreadContextElement<*> ->
      when {
        threadStateToRestore == null -> element
        else -> threadStateToRestore
      }
    else -> threadStateToRestore
  }
}
