/*
 * Wraps any non-null object as a Glide Key. Memory identity comes from the object's own equals and
 * hashCode, and the disk key comes from its toString text.
 */
package app.cache.keys;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

public final class ObjectKey implements Key {
    public final Object object;

    public ObjectKey(Object obj) {
        // Null is rejected here, so every later method can dereference object without a check.
        com.bumptech.glide.util.Preconditions.checkNotNull(obj, "Argument must not be null");
        this.object = obj;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // Objects with equal toString text get the same disk key even when equals says they
        // differ, so toString must be stable and distinctive.
        messageDigest.update(object.toString().getBytes(Key.CHARSET));
    }

    @Override
    public final boolean equals(Object o) {
        boolean equal = false;
        Object candidate = o;

        Object match;
        check:
        {
            if (candidate instanceof ObjectKey) {
                ObjectKey other = (ObjectKey) candidate;
                if (this.object.equals(other.object)) {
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
        // Delegates to the object's hashCode, which keeps it consistent with equals above.
        return this.object.hashCode();
    }

    @Override
    public final String toString() {
        return "ObjectKey{object=" + this.object + "}";
    }
}
