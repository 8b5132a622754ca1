/*
 * Holds one SharedLock instance and two int defaults, both 0, set once at class initialization.
 */
package app.chat2;

import sync.SharedLock;

public abstract class AudioConstants {

    public static final SharedLock lock;

    public static final int DEFAULT_MODE;

    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        DEFAULT_MODE = DEFAULT_FLAGS;
        lock = new SharedLock();
    }
}
