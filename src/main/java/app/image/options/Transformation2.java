/*
 * A single resource transformation to a target width and height, which also contributes to the
 * cache key.
 */
package app.image.options;

import media.MediaItemHolder;

import android.content.Context;

public abstract interface Transformation2 extends SendBlock {

    public abstract MediaItemHolder transform(Context context, MediaItemHolder resource, int outWidth, int outHeight);
}
