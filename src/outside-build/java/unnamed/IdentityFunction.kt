/*
 * Shared function object that returns its argument unchanged, nulls included.
 */
package unnamed

object IdentityFunction : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? = p1
}
