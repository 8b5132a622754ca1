/*
 * A one-argument function object that ignores its argument and always returns null.
 */
package app.kudos

object NullFunction : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = null
}
