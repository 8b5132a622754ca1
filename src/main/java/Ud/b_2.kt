/*
 * Exposes a static factory that wraps an enum entries array in c_2.
 */
package Ud

public abstract class b_2 {
    public companion object {
        @JvmStatic
        public fun <E : Enum<E>> enumEntries(entries: Array<E>): a_2<E> {
            return c_2(entries)
        }
    }
}
