/*
 * Boxed wrapper for an unsigned 64-bit value stored in a long. Equality and hashing use the raw
 * bits, while ordering and text treat them as unsigned.
 */
package core;

public final class AppComponent implements Comparable {
    public static final BlogItemResponseSerializer Companion = new BlogItemResponseSerializer(null);
    public final long data;

    public AppComponent(long j) {
        this.data = j;
    }

    public static final AppComponent box_impl(long j) {
        return new AppComponent(j);
    }

    public static long constructor_impl(long j) {
        return j;
    }

    public final long unbox_impl() {
        return this.data;
    }

    @Override
    public boolean equals(Object obj) {
        return equals_impl(this.data, obj);
    }

    @Override
    public int hashCode() {
        return hashCode_impl(this.data);
    }

    @Override
    public String toString() {
        return toString_impl(this.data);
    }

    public static boolean equals_impl(long j, Object obj) {
        if (!(obj instanceof AppComponent)) {
            return false;
        }
        long value = ((AppComponent) obj).unbox_impl();
        return j == value;
    }

    public static final boolean equals_impl0(long j, long other) {
        return j == other;
    }

    public static int hashCode_impl(long j) {
        return Long.hashCode(j);
    }

    @Override
    public int compareTo(Object obj) {
        // Comparing against anything other than an AppComponent fails with ClassCastException.
        long other = ((AppComponent) obj).unbox_impl();
        // Unsigned comparison puts -1L, which is the bit pattern of the largest value, above 1L,
        // whereas signed comparison would put it below.
        return kotlin.UnsignedKt.ulongCompare(unbox_impl(), other);
    }

    public static String toString_impl(long j) {
        // Prints base-10 unsigned text, so -1L prints as 18446744073709551615.
        return kotlin.UnsignedKt.ulongToString(j, 10);
    }
}
