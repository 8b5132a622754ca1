/*
 * Supplies the kotlinx KSerializer for EventResponse by returning the object held in
 * EventResponseSerializer.INSTANCE.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.EventResponse;

import kotlinx.serialization.KSerializer;

public final class EventResponseCompanion {
    public final KSerializer<EventResponse> serializer() {
        return EventResponseSerializer.INSTANCE;
    }
}
