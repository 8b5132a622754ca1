/*
 * Combines a wrapped Glide Key with an int, so two keys that differ only in that int stay apart in
 * memory (equals and hashCode) and on disk (the digest bytes).
 */
package app.cache.keys;

import com.bumptech.glide.load.Key;

import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class CompositeKey implements Key {
    public final Key key;
    public final int intValue;

    public CompositeKey(int intValue, Key key) {
        this.intValue = intValue;
        this.key = key;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        key.updateDiskCacheKey(messageDigest);
        // The int goes in as four big-endian bytes after the wrapped key's bytes; for example,
        // intValue 1 appends 00 00 00 01.
        messageDigest.update(ByteBuffer.allocate(4).putInt(intValue).array());
    }

    @Override
    public final boolean equals(Object o) {
        boolean equal = false;
        Object candidate = o;

        Object match;
        check:
        {
            if (candidate instanceof CompositeKey) {
                CompositeKey other = (CompositeKey) candidate;
                // Both the int and the wrapped key must match; a null o fails instanceof and gives
                // false.
                if (intValue == other.intValue && key.equals(other.key)) {
                    match = (Object) (Boolean) true;
                    break check;
                }
            }

            match = (Object) (Boolean) false;
        }

        Object outcome = match;
        if ((Boolean) outcome == true) {
            equal = true;
        }

        return equal;
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields that equals compares, so equal keys share a hash.
        return Util.hashCode(this.key, this.intValue);
    }
}
