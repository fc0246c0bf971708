/*
 * Exposes the singleton identity and equality objects as typed function values.
 */
package unnamed

val identityFunction: (Any?) -> Any? = IdentityFunction

val equalsFunction: (Any?, Any?) -> Boolean = AreEqualFunction
