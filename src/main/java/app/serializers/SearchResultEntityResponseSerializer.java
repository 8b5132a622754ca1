package app.serializers;

import com.quaranix.messenger.android.io.model.receive.SearchResultEntityResponse;

import kotlinx.serialization.KSerializer;

/**
 * The instance comes from SearchResultEntitySerializer, named apart from this class.
 */
public final class SearchResultEntityResponseSerializer {
    public final KSerializer<SearchResultEntityResponse> serializer() {
        return SearchResultEntitySerializer.INSTANCE;
    }
}
