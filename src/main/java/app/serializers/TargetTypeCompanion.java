/*
 * Returns the KSerializer for TimelineKey, taken from SocketRouteSerializer.INSTANCE.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;

public final class TargetTypeCompanion {
    public final KSerializer<TimelineKey> serializer() {
        return SocketRouteSerializer.INSTANCE;
    }
}
