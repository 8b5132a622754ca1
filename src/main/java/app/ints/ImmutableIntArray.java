/*
 * Fixed-size sequence of ints with value equality. equals and hashCode both walk every element in
 * order, so two instances with the same contents compare equal and hash alike. EMPTY and of(int)
 * build the common small cases.
 */
package app.ints;

import java.io.Serializable;

/** Immutable array of int values. The backing array passed to the constructor is not copied.
 *
 * @property array Elements of the array.
 * @property length The number of elements in the array. */
public final class ImmutableIntArray implements Serializable {

    public final int[] array;

    public final int length;

    /**
     * Later writes by the caller into the passed array show through get, equals, hashCode and
     * toString.
     */
    public ImmutableIntArray(int[] array){
        this.array = array;
        this.length = array.length;
    }

    public final int get(int index) {
        // Guava's check throws IndexOutOfBoundsException when the index is negative or not below
        // length.
        com.google.common.base.Preconditions.checkElementIndex(index, length);
        return array[index];
    }

    @Override
    public final boolean equals(Object value) {
        if (this == value) {
            return true;
        } else {
            if (value instanceof ImmutableIntArray) {
                ImmutableIntArray that = (ImmutableIntArray)value;
                // A length mismatch ends the comparison before any element is read.
                if (this.length != that.length) {
                    return false;
                } else {
                    for(int i = 0; i < this.length; ++i) {
                        if (this.get(i) != that.get(i)) {
                            return false;
                        }
                    }

                    return true;
                }
            } else {
                return false;
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = 1;
        for(int i = 0; i < this.length; ++i) {
            // Same fold as Arrays.hashCode(int[]); for [1, 2] it is (1*31+1)*31+2 = 994. Overflow
            // wraps silently.
            result = result * 31 + this.array[i];
        }
        return result;
    }

    @Override
    public final String toString() {
        final int n = length;

        if (n == 0) {
            return "[]";
        } else {
            // Five chars per element is only a starting capacity; the builder grows for longer
            // numbers.
            StringBuilder stringBuilder = new StringBuilder(5 * n);
            stringBuilder.append('[');
            stringBuilder.append(array[0]);

            for (int i = 1; i < n; ++i) {
                stringBuilder.append(", ");
                stringBuilder.append(array[i]);
            }

            stringBuilder.append(']');
            return stringBuilder.toString();
        }
    }

    /**
     * Shared zero-length instance; its private array cannot be reached for writing.
     */
    public static final ImmutableIntArray EMPTY = new ImmutableIntArray(new int[0]);

    public static final ImmutableIntArray of(int value) {
        return new ImmutableIntArray(new int[]{value});
    }
}
