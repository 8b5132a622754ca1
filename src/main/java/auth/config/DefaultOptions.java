/*
 * Singleton AuthOptions value with no settings of its own. Equality does not read any field of the
 * other instance, and the hash is built from a fixed array. As a result, every DefaultOptions
 * behaves the same in hashed collections.
 */
package auth.config;

import app.parcel.Preconditions;

import options.AuthOptions;

import java.util.Arrays;

/**
 * Default options singleton with every value unset.
 */
public final class DefaultOptions implements AuthOptions {
    public static final DefaultOptions INSTANCE = new DefaultOptions();
@Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof DefaultOptions)) {
            return false;
        } else {
            DefaultOptions defaultOptions = (DefaultOptions)o;
            // Each comparison is between two nulls and no state of either object is read, so any
            // two DefaultOptions give the same outcome.
            return Preconditions.equal(null, null) && Preconditions.equal(null, null) && Preconditions.equal(null, null) && Preconditions.equal(null, null) && Preconditions.equal(null, null);
        }
    }
@Override
    public final int hashCode() {
        // The array is fixed, so every instance hashes to the same value, which matches equals
        // treating all instances alike.
        return Arrays.hashCode(new Object[] {Boolean.valueOf(false), Boolean.valueOf(false), null, Boolean.valueOf(false), Boolean.valueOf(false), null, null, null, null});
    }
}
