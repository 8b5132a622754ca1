/*
 * Chains one or more transformations into one. transform feeds each step's output into the next
 * step and returns the last result, releasing intermediate holders on the way. updateDiskCacheKey
 * lets each step add to the digest in list order. Equality and hash code depend only on the list,
 * so two chains with equal steps in the same order are equal.
 */
package app.image.options;

import media.MediaItemHolder;

import android.content.Context;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class MultiTransformation implements Transformation2 {

    public final List transformations;

    public MultiTransformation(Transformation2 ... transformations) {
        if (transformations.length == 0)
            throw new IllegalArgumentException("MultiTransformation must contain at least one Transformation");

        // Arrays.asList wraps the varargs array without copying it, so the list has a fixed size.
        this.transformations = Arrays.asList(transformations);
    }

    public MultiTransformation(ArrayList transformations) {
        if (transformations.isEmpty())
            throw new IllegalArgumentException("MultiTransformation must contain at least one Transformation");

        // The given list is stored as it is, so later changes made by the caller show up in this
        // chain.
        this.transformations = transformations;
    }

    @Override
    public final MediaItemHolder transform(Context context, MediaItemHolder resource, int width, int height) {
        MediaItemHolder previous = resource;

        for (Iterator iterator = transformations.iterator(); iterator.hasNext();) {

            Transformation2 transformation2 = (Transformation2) iterator.next();
            // Example with steps A then B on input r: A returns a, then B returns b; while B runs,
            // previous is a, and a is released if it is neither r nor b. The input r itself is
            // never released here.
            MediaItemHolder next = transformation2.transform(context, previous, width, height);

            // release intermediate results that are neither the input nor the new output
            if (previous != null && !previous.equals(resource) && !previous.equals(next))
                previous.release();

            previous = next;
        }

        // Returns the last step's output; the constructors guarantee that at least one step ran.
        return previous;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messagedigest) {
        // The digest takes the steps in list order, so reordering the steps changes the cache key.
        for (Iterator iterator = transformations.iterator(); iterator.hasNext(); ((Transformation2) iterator.next()).updateDiskCacheKey(messagedigest));
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof MultiTransformation) {
            MultiTransformation multitransformation = (MultiTransformation) o;
            return transformations.equals(multitransformation.transformations);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return transformations.hashCode();
    }
}
