/*
 * Returns the shared RoleSerializer singleton for Role values.
 */
package model.response;

import kotlinx.serialization.KSerializer;

public final class RoleCompanion {

    public final KSerializer<Role> serializer() {
        return RoleSerializer.INSTANCE;
    }
}
