/*
 * Holds option entries in two parallel arrays, of which the first count slots are used, and finds
 * a key by a linear scan.
 */
package util;

import java.util.Objects;

/** Small array map of option values (app.image.options.Options): entries by index, {@link #count} of them. */
public final class ValueMap {
    public int count;
    private Object[] keys;
    private Object[] values;

    public ValueMap(int initialCapacity) {
        keys = new Object[initialCapacity];
        values = new Object[initialCapacity];
    }

    public Object keyAt(int index) {
        return keys[index];
    }

    public Object valueAt(int index) {
        return values[index];
    }

    /**
     * Compares with Objects.equals, so a null key matches a stored null key; returns -1 when the
     * key is absent.
     */
    private int indexOfKey(Object key) {
        for (int i = 0; i < count; i++) {
            if (Objects.equals(keys[i], key)) {
                return i;
            }
        }
        return -1;
    }

    public boolean containsKey(Object key) {
        return indexOfKey(key) >= 0;
    }

    /**
     * Gives null both for an absent key and for a key stored with a null value; containsKey tells
     * the two apart.
     */
    public Object get(Object key) {
        int index = indexOfKey(key);
        return index < 0 ? null : values[index];
    }

    @Override
    public boolean equals(Object other) {
        // Two maps are equal when they have the same count and each key of this one maps to an
        // equal value in the other, whatever the order of the entries.
        if (!(other instanceof ValueMap) || ((ValueMap) other).count != count) {
            return false;
        }
        ValueMap map = (ValueMap) other;
        for (int i = 0; i < count; i++) {
            if (!map.containsKey(keys[i]) || !Objects.equals(map.get(keys[i]), values[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        for (int i = 0; i < count; i++) {
            // Sums key-xor-value hashes, so the same entries in any order give the same hash, as
            // equals requires.
            hash += Objects.hashCode(keys[i]) ^ Objects.hashCode(values[i]);
        }
        return hash;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("{");
        for (int i = 0; i < count; i++) {
            text.append(i == 0 ? "" : ", ").append(keys[i]).append('=').append(values[i]);
        }
        return text.append('}').toString();
    }
}
