/*
 * Returns the shared ExtensionsSerializer singleton for Extensions values.
 */
package model.response;

import kotlinx.serialization.KSerializer;

public final class ExtensionsCompanion {

    public final KSerializer<Extensions> serializer() {
        return ExtensionsSerializer.INSTANCE;
    }
}
