/*
 * Pairs a bitmap cache with a dialog action callback, both fixed once the object is built.
 */
package app.cache;

import app.session2.DialogAction;

public final class CacheBinding {
    public final BitmapCache cache;
    public final DialogAction callback;

    public CacheBinding(BitmapCache cache, DialogAction callback) {
        this.cache = cache;
        this.callback = callback;
    }
}
