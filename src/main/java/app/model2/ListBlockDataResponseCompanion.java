/*
 * Supplies the serializer of the persistence data package's ListBlockDataResponse values; every
 * call returns ListBlockDataResponseSerializer.INSTANCE.
 */
package app.model2;

import kotlinx.serialization.KSerializer;

public final class ListBlockDataResponseCompanion {
    public final KSerializer<com.quaranix.messenger.android.io.persistence.data.ListBlockDataResponse> serializer() {
        return ListBlockDataResponseSerializer.INSTANCE;
    }
}
