/*
 * Companion accessor returning the shared KudosCategoriesResponseSerializer instance for
 * KudosCategoriesResponse.
 */
package model.response;

import kotlinx.serialization.KSerializer;

public final class KudosCategoriesResponseCompanion {

    public final KSerializer<KudosCategoriesResponse> serializer() {
        return KudosCategoriesResponseSerializer.instance;
    }
}
