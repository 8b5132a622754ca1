/*
 * Fixed-size List<Integer> over the range start to end of an int array, reading and writing the
 * array in place. Indexes passed in and returned are relative to start, and search results are
 * converted back by subtracting start. subList makes a new view on the same array, so writes
 * through any view are seen by all views and by the array's owner.
 */
package app.ints;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

/** Writable list view over the elements of an int array in a given range. */
public final class IntArrayView extends AbstractList<Integer> implements RandomAccess, Serializable {

    public final int[] array;

    public final int start;

    public final int end;

    /**
     * @param array Backing array; writes through [set] go to it.
     * @param start 0-based index of the first element of the view.
     * @param end Exclusive index of the view end. */
    public IntArrayView(int[] array, int start, int end) {
        // The range is not checked; start <= end <= array.length is assumed, and a bad range
        // surfaces later as an ArrayIndexOutOfBoundsException.
        this.array = array;
        this.start = start;
        this.end = end;
    }

    @Override
    public final boolean contains(Object value) {
        if (value instanceof Integer) {
            // Unboxing the Integer works because only Integer values reach indexOf; anything else
            // is never contained.
            return indexOf((int) value) != -1;
        }
        return false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (obj instanceof IntArrayView) {
            int size = this.size();
            IntArrayView other = (IntArrayView) obj;
            if (other.size() != size) return false;
            for (int i = 0; i < size; ++i) {
                // Each side is offset by its own start, so a view of [5, 6] at index 2 equals
                // another view of [5, 6] at index 0.
                if (this.array[this.start + i] != other.array[other.start + i]) return false;
            }
            return true;
        } else {
            // Other lists fall back to AbstractList's element-by-element comparison.
            return super.equals(obj);
        }
    }

    @Override
    public final Integer get(int index) {
        // The index is relative to the view; index 0 reads array[start].
        com.google.common.base.Preconditions.checkElementIndex(index, this.size());
        return this.array[start + index];
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // Matches List.hashCode, since an Integer's hash is its value, so equal lists hash alike.
        for (int i = start; i < end; ++i) {
            result = result * 31 + array[i];
        }
        return result;
    }

    @Override
    public final int indexOf(Object value) {
        if (value instanceof Integer) {
            int intValue = (int) value;
            int dataSize = start;
            int dataEnd = end;
            int index = -1;
            for (int i = dataSize; i < dataEnd; ++i) {
                if (array[i] == intValue) {
                    index = i;
                    break;
                }
            }
            int match = index;
            // Converts the absolute array index to a view index; with start 3, a match at array[5]
            // returns 2.
            return match >= 0 ? match - start : -1;
        }
        return -1;
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }


    @Override
    public final int lastIndexOf(Object value) {
        if (value instanceof Integer) {
            int intValue = (int) value;
            final int end = this.end;
            final int start = this.start;
            int index = -1;
            // Scans from the last element backward, so the first hit is the highest matching
            // index.
            for (int i = end - 1; i >= start; --i) {
                if (array[i] == intValue) {
                    index = i;
                    break;
                }
            }
            int match = index;
            return match >= 0 ? match - start : -1;
        }
        return -1;
    }

    @Override
    public final Integer set(int index, Integer element) {
        // Only indexes below size() are allowed; the list cannot grow or shrink.
        com.google.common.base.Preconditions.checkElementIndex(index, size());
        int pos = start + index;
        int i = array[pos];
        // A null element throws NullPointerException on unboxing, before the array is changed.
        array[pos] = element.intValue();
        return i;
    }

    @Override
    public final int size() {
        return end - start;
    }

    @Override
    public final List<Integer> subList(int fromIndex, int toIndex) {
        com.google.common.base.Preconditions.checkPositionIndexes(fromIndex, toIndex, size());
        // Bounds are relative to this view and shifted by start; with start 2, subList(1, 3) views
        // array[3..5). An empty range returns a shared empty list instead of a view.
        return fromIndex == toIndex ? Collections.emptyList()
                : new IntArrayView(array, fromIndex + start, start + toIndex);
    }

    @Override
    public final String toString() {
        int n = size();
        StringBuilder stringBuilder = new StringBuilder(5 * n);
        stringBuilder.append('[');
        // The guard and the loop bound together keep an empty range at "[]".
        if (n > 0) stringBuilder.append(array[start]);
        for (int i = start + 1; i < end; ++i) {
            stringBuilder.append(", ");
            stringBuilder.append(array[i]);
        }
        stringBuilder.append(']');
        return stringBuilder.toString();
    }
}
