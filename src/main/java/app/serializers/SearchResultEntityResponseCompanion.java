/*
 * Exposes a KSerializer for SearchResultEntityResponse, so callers can encode and decode that
 * type.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.SearchResultEntityResponse;

import kotlinx.serialization.KSerializer;

/**
 * Hands out the shared SearchResultEntitySerializer instance.
 */
public final class SearchResultEntityResponseCompanion {
    public final KSerializer<SearchResultEntityResponse> serializer() {
        // Unlike most companions here, the serializer's name omits the Response suffix.
        return SearchResultEntitySerializer.INSTANCE;
    }
}
