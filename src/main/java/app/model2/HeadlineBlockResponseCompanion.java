/*
 * Supplies the serializer of the persistence data package's HeadlineBlockResponse values; every
 * call returns HeadlineBlockResponseSerializer.INSTANCE.
 */
package app.model2;

import kotlinx.serialization.KSerializer;

public final class HeadlineBlockResponseCompanion {
    public final KSerializer<com.quaranix.messenger.android.io.persistence.data.HeadlineBlockResponse> serializer() {
        return HeadlineBlockResponseSerializer.INSTANCE;
    }
}
