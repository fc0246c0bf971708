/*
 * Shared no-argument function object whose every call returns null.
 */
package unnamed

object NullSupplier : () -> Any? {
  override fun invoke(): Any? = null
}
