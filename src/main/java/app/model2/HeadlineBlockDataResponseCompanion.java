package app.model2;

import kotlinx.serialization.KSerializer;

public final class HeadlineBlockDataResponseCompanion {
    public final KSerializer<com.quaranix.messenger.android.io.persistence.data.HeadlineBlockDataResponse> serializer() {
        // Hands out the one shared serializer for HeadlineBlockDataResponse values.
        return com.quaranix.messenger.android.io.persistence.data.HeadlineBlockDataResponse.Companion.serializer();
    }
}
