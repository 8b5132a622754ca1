/*
 * Supplies the serializer of the persistence data package's ParagraphBlockDataResponse values;
 * every call returns ParagraphBlockDataResponseSerializer.INSTANCE.
 */
package app.model2;

import kotlinx.serialization.KSerializer;

public final class ParagraphBlockDataResponseCompanion {
    public final KSerializer<com.quaranix.messenger.android.io.persistence.data.ParagraphBlockDataResponse> serializer() {
        return ParagraphBlockDataResponseSerializer.INSTANCE;
    }
}
