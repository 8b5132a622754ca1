/*
 * Supplies the serializer of the persistence data package's ListBlockResponse values; every call
 * returns ListBlockResponseSerializer.INSTANCE.
 */
package app.model2;

import kotlinx.serialization.KSerializer;

public final class ListBlockResponseCompanion {
    public final KSerializer<com.quaranix.messenger.android.io.persistence.data.ListBlockResponse> serializer() {
        return ListBlockResponseSerializer.INSTANCE;
    }
}
