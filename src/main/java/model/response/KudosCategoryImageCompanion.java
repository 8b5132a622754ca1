/*
 * Companion accessor returning the shared KudosCategoryImageSerializer for KudosCategoryImage.
 */
package model.response;

import kotlinx.serialization.KSerializer;

public final class KudosCategoryImageCompanion {

    public final KSerializer<KudosCategoryImage> serializer() {
        return KudosCategoryImageSerializer.INSTANCE;
    }
}
