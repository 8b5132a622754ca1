/*
 * Supplies NotificationAuthorResponseSerializer's INSTANCE as the kotlinx serializer for
 * NotificationAuthorResponse objects.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;

public final class NestedSerializerHolder2 {
    public final KSerializer<NotificationAuthorResponse> serializer() {
        return NotificationAuthorResponseSerializer.INSTANCE;
    }
}
