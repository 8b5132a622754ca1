/*
 * Key over a StateHolder. Two keys are equal when they have the same selected-channel label (null
 * when no channel is selected) and the same holder key. The hash is that holder key shifted right
 * by eight bits, so equal keys hash alike. Both parts are read from the holder on every call, so
 * results follow later changes to it.
 */
package app.channels.ui;

import app.model2.ChannelItem;

import kotlin.jvm.internal.Intrinsics;

public final class CacheKey {
    public final StateHolder source;

    public CacheKey(StateHolder source) {
        this.source = source;
    }

    public final String getUrl() {
        ChannelItem channelItem = this.source.selectedChannel;
        if (channelItem != null) {
            return channelItem.getLabel();
        }
        return null;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (!(other instanceof CacheKey)) {
            return false;
        }
        CacheKey cacheKey = (CacheKey) other;
        return Intrinsics.areEqual(getUrl(), cacheKey.getUrl()) && this.source.getKey() == cacheKey.source.getKey();
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.source.getKey() >>> 8;
    }
}
