/*
 * Returns the shared EventItemSerializer singleton for EventItem values.
 */
package model.response;

import kotlinx.serialization.KSerializer;

public final class EventItemCompanion {

    public final KSerializer<EventItem> serializer() {
        return EventItemSerializer.INSTANCE;
    }
}
