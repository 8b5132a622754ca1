/*
 * Returns the shared PreviewStatusResponseSerializer instance for PreviewStatusResponse; each call
 * reads the same static INSTANCE field.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.PreviewStatusResponse;

import kotlinx.serialization.KSerializer;

public final class PreviewStatusResponseCompanion {
    public final KSerializer<PreviewStatusResponse> serializer() {
        return PreviewStatusResponseSerializer.INSTANCE;
    }
}
