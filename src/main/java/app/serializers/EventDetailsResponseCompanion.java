/*
 * Supplies the kotlinx KSerializer for EventDetailsResponse by returning
 * EventDetailsResponseSerializer.INSTANCE instead of building a new one.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.EventDetailsResponse;

import kotlinx.serialization.KSerializer;

public final class EventDetailsResponseCompanion {
    public final KSerializer<EventDetailsResponse> serializer() {
        return EventDetailsResponseSerializer.INSTANCE;
    }
}
