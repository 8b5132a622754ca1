/*
 * A single shared function object that ignores its argument and returns null.
 */
package app.functions

object NullInvokeFunction: (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
