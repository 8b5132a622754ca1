/*
 * Companion accessor returning the shared PermissionsResponseSerializer for PermissionsResponse2.
 */
package model.response;

import kotlinx.serialization.KSerializer;

public final class PermissionsResponseCompanion {

    public final KSerializer<PermissionsResponse2> serializer() {
        return PermissionsResponseSerializer.INSTANCE;
    }
}
