/*
 * Returns SearchTargetResponseSerializer INSTANCE as the KSerializer for reading and writing
 * SearchTargetResponse values.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.SearchTargetResponse;

import kotlinx.serialization.KSerializer;

public final class SearchTargetResponseSerializers {

    public final KSerializer<SearchTargetResponse> serializer() {
        return SearchTargetResponseSerializer.INSTANCE;
    }
}
