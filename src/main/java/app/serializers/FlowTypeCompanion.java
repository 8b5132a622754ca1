/*
 * Returns the KSerializer for EventTargetResponse, read from
 * EventTargetResponseSerializer.INSTANCE.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;

public final class FlowTypeCompanion {
    public final KSerializer<EventTargetResponse> serializer() {
        return EventTargetResponseSerializer.INSTANCE;
    }
}
