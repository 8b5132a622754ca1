/*
 * Hands Java callers the shared PreviewBlockResponseSerializer object for PreviewBlockResponse
 * values.
 */
package app.model2;

import kotlinx.serialization.KSerializer;

public final class PreviewBlockResponseCompanion {
    public final KSerializer<com.quaranix.messenger.android.io.persistence.data.PreviewBlockResponse> serializer() {
        return PreviewBlockResponseSerializer.INSTANCE;
    }
}
