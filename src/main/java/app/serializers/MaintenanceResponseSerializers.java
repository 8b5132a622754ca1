/*
 * Fetches the MaintenanceResponse serializer from the type's companion object on each call, rather
 * than reading a standalone INSTANCE.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.MaintenanceResponse;

import kotlinx.serialization.KSerializer;

public final class MaintenanceResponseSerializers {

    public final KSerializer<MaintenanceResponse> serializer() {
        return MaintenanceResponse.Companion.serializer();
    }
}
