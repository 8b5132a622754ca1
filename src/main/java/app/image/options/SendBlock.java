package app.image.options;

import com.bumptech.glide.load.Key;

/** A cache key of the image options: Glide's {@link Key} (CHARSET, updateDiskCacheKey). */
public interface SendBlock extends Key {
}
