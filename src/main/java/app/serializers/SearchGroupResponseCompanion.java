/*
 * Hands out the shared SearchGroupResponseSerializer instance for SearchGroupResponse; every call
 * returns the same static INSTANCE field.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.SearchGroupResponse;

import kotlinx.serialization.KSerializer;

public final class SearchGroupResponseCompanion {
    public final KSerializer<SearchGroupResponse> serializer() {
        return SearchGroupResponseSerializer.INSTANCE;
    }
}
