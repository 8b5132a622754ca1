/*
 * Presents an enum entries array as a read-only list. Lookups use each element's ordinal instead
 * of scanning, so contains and indexOf expect the array to be in ordinal order.
 */
package Ud

import java.io.Serializable

public class c_2<E : Enum<E>>(
    private val i: Array<E>,
) : AbstractList<E>(), a_2<E>, Serializable {
    public override val size: Int get() = i.size

    public override operator fun get(index: Int): E {
        if (index < 0 || index >= i.size) throw IndexOutOfBoundsException("index: $index, size: ${i.size}")
        return i[index]
    }

    public override fun contains(element: E): Boolean {
        // Check by identity
        return i.getOrNull(element.ordinal) === element
    }

    /**
     * An element whose ordinal is past the array's end gives -1, not an exception.
     */
    override fun indexOf(element: E): Int {
        val ordinal = element.ordinal
        return if (i.getOrNull(ordinal) === element) ordinal else -1
    }

    /**
     * Each enum constant sits at most at one index, so the first and last index are the same.
     */
    override fun lastIndexOf(element: E): Int = indexOf(element)
}
