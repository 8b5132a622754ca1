/*
 * Companion accessor returning the shared SearchHitExcerptSerializer for SearchHitExcerpt.
 */
package model.response;

import kotlinx.serialization.KSerializer;

public final class SearchHitExcerptCompanion {

    public final KSerializer<SearchHitExcerpt> serializer() {
        return SearchHitExcerptSerializer.INSTANCE;
    }
}
