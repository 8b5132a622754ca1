/*
 * Contract for a bitmap cache: lookup by key, storing with tags, and trimming to a size.
 */
package app.cache;

import android.graphics.Bitmap;

import java.util.Map;

public interface BitmapCache {
    CacheValue get(CacheKey key);

    void put(CacheKey key, Bitmap bitmap, Map tags);

    void trimTo(int maxSize);
}
