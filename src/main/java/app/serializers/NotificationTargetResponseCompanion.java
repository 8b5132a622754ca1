/*
 * Supplies the kotlinx KSerializer for NotificationTargetResponse by returning
 * NotificationTargetResponseSerializer.INSTANCE. No serializer is constructed on each call.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.NotificationTargetResponse;

import kotlinx.serialization.KSerializer;

public final class NotificationTargetResponseCompanion {
    public final KSerializer<NotificationTargetResponse> serializer() {
        return NotificationTargetResponseSerializer.INSTANCE;
    }
}
