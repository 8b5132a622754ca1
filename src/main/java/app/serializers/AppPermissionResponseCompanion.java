/*
 * Supplies the KSerializer that encodes and decodes AppPermissionResponse by returning
 * AppPermissionResponseSerializer.INSTANCE from serializer() without creating a new one.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.AppPermissionResponse;

import kotlinx.serialization.KSerializer;

public final class AppPermissionResponseCompanion {
    public final KSerializer<AppPermissionResponse> serializer() {
        return AppPermissionResponseSerializer.INSTANCE;
    }
}
