/*
 * Returns the shared KudosCategorySerializer singleton for KudosCategory.
 */
package model.response;

import kotlinx.serialization.KSerializer;

public final class KudosCategoryCompanion {

    public final KSerializer<KudosCategory> serializer() {
        return KudosCategorySerializer.INSTANCE;
    }
}
