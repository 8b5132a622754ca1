/*
 * Companion accessor returning the shared GlobalSearchResponseSerializer for GlobalSearchResponse.
 */
package model.response;

import kotlinx.serialization.KSerializer;

public final class GlobalSearchResponseCompanion {

    public final KSerializer<GlobalSearchResponse> serializer() {
        return GlobalSearchResponseSerializer.INSTANCE;
    }
}
