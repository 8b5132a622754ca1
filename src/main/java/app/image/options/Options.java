/*
 * Map from options to their chosen values. get falls back to the option's default.
 * updateDiskCacheKey hashes each stored pair through that option's own updater, so only options
 * that were set contribute to the key.
 */
package app.image.options;

import java.security.MessageDigest;

import util.ValueMap;

public final class Options implements SendBlock {

    public final ValueMap values = new ValueMap(0);

    @Override
    public final void updateDiskCacheKey(MessageDigest messagedigest) {
        // Walks the map's entries by index, from 0 up to count.
        for (int i = 0; i < values.count; i++) {
            Option option = (Option) values.keyAt(i);
            Object obj = values.valueAt(i);
            CacheKeyUpdater cacheKeyUpdater = option.cacheKeyUpdater;
            // The key bytes are encoded once and cached on the option; two threads may both encode
            // them, and both get the same bytes.
            if (option.encodedKey == null) {
                option.encodedKey = option.key.getBytes(SendBlock.CHARSET);
            }
            cacheKeyUpdater.update(option.encodedKey, obj, messagedigest);
        }
    }

    public final Object get(Option option) {
        // containsKey is checked instead of testing get for null, so an option stored with a null
        // value returns null rather than its default.
        if (values.containsKey(option)) {
            return values.get(option);
        }
        return option.defaultValue;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof Options) {
            Options options = (Options) o;
            return values.equals(options.values);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return values.hashCode();
    }

    @Override
    public final String toString() {
        return (new StringBuilder("Options{values=")).append(values).append("}").toString();
    }
}
