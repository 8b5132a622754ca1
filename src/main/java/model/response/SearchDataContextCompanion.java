/*
 * Companion accessor returning the shared SearchDataContextSerializer for SearchDataContext.
 */
package model.response;

import kotlinx.serialization.KSerializer;

public final class SearchDataContextCompanion {

    public final KSerializer<SearchDataContext> serializer() {
        return SearchDataContextSerializer.INSTANCE;
    }
}
