/*
 * Immutable record of a cached bitmap, its tag map, and a byte count that the caller supplies
 * rather than one measured here.
 */
package app.cache;

import android.graphics.Bitmap;

import java.util.Map;

public final class CachedBitmap {
    public final Bitmap bitmap;
    public final Map tags;
    public final int byteCount;

    public CachedBitmap(Bitmap bitmap, Map tags, int byteCount) {
        this.bitmap = bitmap;
        this.tags = tags;
        this.byteCount = byteCount;
    }
}
