/*
 * Returns the shared NotificationSerializer singleton as the kotlinx serializer for Notification2
 * values.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;

public final class NestedSerializerHolder {
    public final KSerializer<Notification2> serializer() {
        return NotificationSerializer.INSTANCE;
    }
}
