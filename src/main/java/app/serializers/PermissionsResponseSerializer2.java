/*
 * Exposes the PermissionsResponse serializer by returning the INSTANCE field of
 * PermissionsResponseSerializer, typed as a KSerializer.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.PermissionsResponse;

import kotlinx.serialization.KSerializer;

public final class PermissionsResponseSerializer2 {
    public final KSerializer<PermissionsResponse> serializer() {
        return PermissionsResponseSerializer.INSTANCE;
    }
}
