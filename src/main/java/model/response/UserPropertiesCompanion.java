/*
 * Returns the shared UserPropertiesSerializer singleton for UserProperties values.
 */
package model.response;

import kotlinx.serialization.KSerializer;

public final class UserPropertiesCompanion {

    public final KSerializer<UserProperties> serializer() {
        return UserPropertiesSerializer.INSTANCE;
    }
}
