/*
 * Supplies the kotlinx KSerializer for NotificationMessageArgumentsResponse by returning
 * NotificationMessageArgumentsResponseSerializer.INSTANCE. No serializer is constructed on each
 * call.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.NotificationMessageArgumentsResponse;

import kotlinx.serialization.KSerializer;

public final class NotificationMessageArgumentsResponseCompanion {
    public final KSerializer<NotificationMessageArgumentsResponse> serializer() {
        return NotificationMessageArgumentsResponseSerializer.INSTANCE;
    }
}
