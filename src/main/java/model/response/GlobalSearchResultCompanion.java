/*
 * Companion accessor returning the shared GlobalSearchResultSerializer for GlobalSearchResult.
 */
package model.response;

import kotlinx.serialization.KSerializer;

public final class GlobalSearchResultCompanion {

    public final KSerializer<GlobalSearchResult> serializer() {
        return GlobalSearchResultSerializer.INSTANCE;
    }
}
