/*
 * Supplies the kotlinx KSerializer for NotificationTargetParamsResponse by returning
 * NotificationTargetParamsResponseSerializer.INSTANCE. No serializer is constructed on each call.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.NotificationTargetParamsResponse;

import kotlinx.serialization.KSerializer;

public final class NotificationTargetParamsResponseCompanion {
    public final KSerializer<NotificationTargetParamsResponse> serializer() {
        return NotificationTargetParamsResponseSerializer.INSTANCE;
    }
}
