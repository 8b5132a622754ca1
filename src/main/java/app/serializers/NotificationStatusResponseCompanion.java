/*
 * Supplies the kotlinx KSerializer for NotificationStatusResponse by returning
 * NotificationStatusResponseSerializer.INSTANCE. No serializer is constructed on each call.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.NotificationStatusResponse;

import kotlinx.serialization.KSerializer;

public final class NotificationStatusResponseCompanion {
    public final KSerializer<NotificationStatusResponse> serializer() {
        return NotificationStatusResponseSerializer.INSTANCE;
    }
}
