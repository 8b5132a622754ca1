/*
 * Builds a lookup from RemoteType ordinals to small case numbers. Ordinals 13, 15 and 16 map to 1,
 * 2 and 3, and every other ordinal stays 0.
 */
package app.lifecycle2;

import remote.RemoteType;

public abstract class RemoteSwitchMap {
    public static final int[] $SwitchMap$remote$RemoteType;

    static {
        int[] ordinals = new int[RemoteType.values().length];
        // Indexes are the ordinals of the mapped constants.
        try {
            ordinals[13] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[15] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[16] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$remote$RemoteType = ordinals;
    }
}
