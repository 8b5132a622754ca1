/*
 * Immutable processing settings: the no-argument constructor enables the loader, memory cache and
 * disk cache, with RESPECT_PERFORMANCE priority and concurrency 4.
 */
package app.runtime;

import app.policy.ProcessingPolicy;

public final class Settings {
    public final ProcessingPolicy priority;
    public final boolean useDiskCache;
    public final boolean useLoader;
    public final boolean useMemoryCache;
    public final int concurrency;

    public Settings() {
        this.priority = ProcessingPolicy.RESPECT_PERFORMANCE;
        this.useLoader = true;
        this.useMemoryCache = true;
        this.useDiskCache = true;
        this.concurrency = 4;
    }
}
