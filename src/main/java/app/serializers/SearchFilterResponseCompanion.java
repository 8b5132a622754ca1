/*
 * Returns the shared SearchFilterResponseSerializer instance; each call reads its static INSTANCE
 * field, creating no new serializer.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.SearchFilterResponse;

import kotlinx.serialization.KSerializer;

public final class SearchFilterResponseCompanion {
    public final KSerializer<SearchFilterResponse> serializer() {
        return SearchFilterResponseSerializer.INSTANCE;
    }
}
