/*
 * A one-argument function whose kind picks the test: kinds 0 and 1 return whether items contains
 * the element, and any other kind trims the element list to items.
 */
package app.a11y.collection

import app.functions.UnaryFunction
import kotlin.jvm.internal.Lambda

class CollectionMembershipPredicate(val kind: Int, val items: Collection<Any?>) : Lambda<Any?>(1), UnaryFunction {

    override fun invoke(element: Any?): Any?
    {
        return when (kind) {
            0 -> items.contains(element)
            1 -> items.contains(element)
            else -> (element as MutableList<Any?>).retainAll(items)
        }
    }
}
