/*
 * Returns the Permissions serializer held in PermissionsSerializer.INSTANCE, typed as a
 * KSerializer.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.Permissions;

import kotlinx.serialization.KSerializer;

public final class PermissionsSerializer2 {
    public final KSerializer<Permissions> serializer() {
        return PermissionsSerializer.INSTANCE;
    }
}
