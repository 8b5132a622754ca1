/*
 * Gets the KSerializer for EventType by calling EventType.Companion.serializer() instead of
 * reading a static field.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.EventType;

import kotlinx.serialization.KSerializer;

public final class EventTypeCompanion {
    public final KSerializer<EventType> serializer() {
        return EventType.Companion.serializer();
    }
}
