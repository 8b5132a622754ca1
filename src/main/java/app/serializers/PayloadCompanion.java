/*
 * Returns the KSerializer for EventTargetParamsResponse, taken from
 * EventTargetParamsResponseSerializer.INSTANCE.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;

public final class PayloadCompanion {
    public final KSerializer<EventTargetParamsResponse> serializer() {
        return EventTargetParamsResponseSerializer.INSTANCE;
    }
}
