/*
 * Returns the shared PropertiesSerializer singleton for Properties values.
 */
package model.response;

import kotlinx.serialization.KSerializer;

public final class PropertiesCompanion {

    public final KSerializer<Properties> serializer() {
        return PropertiesSerializer.INSTANCE;
    }
}
