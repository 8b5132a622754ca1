/*
 * Returns the shared SearchAggregationsResponseSerializer instance; each call reads its static
 * INSTANCE field and builds nothing new.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.SearchAggregationsResponse;

import kotlinx.serialization.KSerializer;

public final class SearchAggregationsResponseCompanion {
    public final KSerializer<SearchAggregationsResponse> serializer() {
        return SearchAggregationsResponseSerializer.INSTANCE;
    }
}
