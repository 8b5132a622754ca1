/*
 * Returns the shared SearchTargetParamsResponseSerializer instance; each call reads its static
 * INSTANCE field and builds nothing new.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.SearchTargetParamsResponse;

import kotlinx.serialization.KSerializer;

public final class SearchTargetParamsResponseCompanion {
    public final KSerializer<SearchTargetParamsResponse> serializer() {
        return SearchTargetParamsResponseSerializer.INSTANCE;
    }
}
