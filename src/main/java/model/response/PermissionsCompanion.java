/*
 * Returns the shared PermissionsSerializer instance for Permissions2.
 */
package model.response;

import kotlinx.serialization.KSerializer;

public final class PermissionsCompanion {

    public final KSerializer<Permissions2> serializer() {
        return PermissionsSerializer.instance;
    }
}
