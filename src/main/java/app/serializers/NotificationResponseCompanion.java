/*
 * Supplies the kotlinx KSerializer for NotificationResponse by returning
 * NotificationResponseSerializer.INSTANCE instead of building a new one.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.NotificationResponse;

import kotlinx.serialization.KSerializer;

public final class NotificationResponseCompanion {
    public final KSerializer<NotificationResponse> serializer() {
        return NotificationResponseSerializer.INSTANCE;
    }
}
