/*
 * Exposes TimelineData's serializer() accessor, returning the single TimelineDataSerializer
 * instance.
 */
package app.model2;

import kotlinx.serialization.KSerializer;

public final class TimelineDataSerializers {
    public final KSerializer<TimelineData> serializer() {
        return TimelineDataSerializer.INSTANCE;
    }
}
