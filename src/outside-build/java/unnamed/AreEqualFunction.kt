/*
 * Compares two values with ==: equals when non-null, and two nulls are equal.
 */
package unnamed

object AreEqualFunction : (Any?, Any?) -> Boolean {
  override fun invoke(p1: Any?, p2: Any?): Boolean = p1 == p2
}
