/*
 * Abstract base holding one immutable string key; SocketRouteSerializer handles its serialization,
 * and each subclass supplies its key through the constructor.
 */
package app.serializers;

import kotlinx.serialization.Serializable;

@Serializable(with = SocketRouteSerializer.class)
public abstract class TimelineKey {
    public static final TargetTypeCompanion Companion = new TargetTypeCompanion();
    public final String key;

    public TimelineKey(String str) {
        this.key = str;
    }

    public String getKey() {
        return this.key;
    }
}
