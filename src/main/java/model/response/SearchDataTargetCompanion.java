/*
 * Companion accessor returning the shared SearchDataTargetSerializer for SearchDataTarget.
 */
package model.response;

import kotlinx.serialization.KSerializer;

public final class SearchDataTargetCompanion {

    public final KSerializer<SearchDataTarget> serializer() {
        return SearchDataTargetSerializer.INSTANCE;
    }
}
