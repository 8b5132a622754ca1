/*
 * Boxed wrapper for an unsigned 32-bit value kept in an int. Equality and hashing use the raw
 * bits, while ordering and text treat the bits as unsigned.
 */
package core;

public final class DatePickerListener implements Comparable {
    public static final CommentItem Companion = new CommentItem(null);
    public final int data;

    public DatePickerListener(int i) {
        this.data = i;
    }

    public static final DatePickerListener box_impl(int i) {
        return new DatePickerListener(i);
    }

    public static int constructor_impl(int i) {
        return i;
    }

    public final int unbox_impl() {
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

    public static boolean equals_impl(int i, Object obj) {
        // Any object that is not a DatePickerListener, null included, is unequal before unboxing
        // is tried.
        if (!(obj instanceof DatePickerListener)) {
            return false;
        }
        int value = ((DatePickerListener) obj).unbox_impl();
        return i == value;
    }

    public static int hashCode_impl(int i) {
        return Integer.hashCode(i);
    }

    @Override
    public int compareTo(Object obj) {
        int other = ((DatePickerListener) obj).unbox_impl();
        // In unsigned order, -1 (all bits set) ranks above every non-negative int.
        return kotlin.UnsignedKt.uintCompare(unbox_impl(), other);
    }

    public static String toString_impl(int i) {
        // Masking with 0xFFFFFFFFL widens the int without its sign, so -1 prints as 4294967295.
        return String.valueOf(i & 0xFFFFFFFFL);
    }
}
