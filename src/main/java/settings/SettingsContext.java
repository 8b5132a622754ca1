package settings;

import java.security.MessageDigest;

import app.image.options.CacheKeyUpdater;

/** Cache-key updater of an option; kind 4 (app.image.options.Option.EMPTY_UPDATER) adds nothing to the key. */
public final class SettingsContext implements CacheKeyUpdater {
    public final int kind;

    public SettingsContext(int kind) {
        this.kind = kind;
    }

    @Override
    public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
    }
}
