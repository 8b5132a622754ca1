package Ud

import Md.g_2
import Md.y_2
import java.io.Serializable

public class c_2<E : Enum<E>>(
    private val i: Array<E>,
) : g_2<E>(0), a_2<E>, Serializable {
    public override val size: Int get() = i.size

    public override operator fun get(index: Int): E {
        e.checkElementIndex(index, i.size)
        return i[index]
    }

    /**
     * Constant time. This relies on each entry sitting at the index equal to its ordinal.
     */
    public override fun contains(element: E): Boolean {
        // Check by identity
        return y_2.getOrNull(i, element.ordinal) === element
    }

    override fun indexOf(element: E): Int {
        val ordinal = element.ordinal
        return if (y_2.getOrNull(i, ordinal) === element) ordinal else -1
    }

    /**
     * Entries are unique, so the last index is the same as the first.
     */
    override fun lastIndexOf(element: E): Int = indexOf(element)
}
