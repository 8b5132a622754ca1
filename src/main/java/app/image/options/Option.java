/*
 * Named option with a default value and a hook that writes its key and value into a cache digest.
 * Identity rests on the key alone, so two options with the same key are equal whatever their
 * defaults or updaters.
 */
package app.image.options;

import android.text.TextUtils;

import settings.SettingsContext;

public final class Option {

    /**
     * Shared updater that of() passes to every option it creates.
     */
    public static final SettingsContext EMPTY_UPDATER = new SettingsContext(4);

    public final Object defaultValue;

    public final CacheKeyUpdater cacheKeyUpdater;

    public final String key;

    /**
     * Filled lazily by Options.updateDiskCacheKey with the key's bytes; volatile, so a value
     * written by one thread is visible to others.
     */
    public volatile byte encodedKey[];

    /**
     * Note the argument order: the default comes first and the key second, the reverse of the
     * constructor.
     */
    public static Option of(Object defaultValue, String key) {
        return new Option(key, defaultValue, EMPTY_UPDATER);
    }

    public Option(String key, Object defaultValue, CacheKeyUpdater cacheKeyUpdater) {

        // TextUtils.isEmpty treats null and the empty string alike, so both throw.
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        } else {
            this.key = key;
            this.defaultValue = defaultValue;
            this.cacheKeyUpdater = cacheKeyUpdater;
            return;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof Option) {
            Option option = (Option) o;
            return key.equals(option.key);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return key.hashCode();
    }

    @Override
    public final String toString() {
        return (new StringBuilder("Option{key='")).append(key).append("'}").toString();
    }
}
