package qe

import Je.e0_2
import Je.j0
import kotlin.jvm.internal.Ref
import re.g_2
import tf.c_2

/** Looks up the status of the method signature [a] in the built-in signature lists and stores it in [b]. */
class C_2(
    @JvmField val a: String,
    @JvmField val b: Ref.ObjectRef<A_2?>
) : c_2<g_2, A_2>() {
    /**
     * The checks run in a fixed order, so a signature found in several lists gets HIDDEN first,
     * then VISIBLE, then DEPRECATED_LIST_METHODS, then DROP.
     */
    override fun beforeChildren(javaClassDescriptor: g_2): Boolean {
        val signature = e0_2.signature(j0.a, javaClassDescriptor, a)
        val signatures = H_2.a
        if (signatures.getHIDDEN_METHOD_SIGNATURES().contains(signature)) {
            b.element = A_2.HIDDEN
        } else if (signatures.getVISIBLE_METHOD_SIGNATURES().contains(signature)) {
            b.element = A_2.VISIBLE
        } else if (signatures.getDEPRECATED_LIST_METHODS().contains(signature)) {
            b.element = A_2.DEPRECATED_LIST_METHODS
        } else if (signatures.getDROP_LIST_METHOD_SIGNATURES().contains(signature)) {
            b.element = A_2.DROP
        }
        return b.element == null // deep search only if element was not assigned
    }

    override fun result(): A_2 {
        // When no visited class matched any list, the result is NOT_CONSIDERED.
        return b.element ?: A_2.NOT_CONSIDERED
    }
}
