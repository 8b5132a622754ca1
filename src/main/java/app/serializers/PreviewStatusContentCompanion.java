/*
 * Returns the shared PreviewStatusContentSerializer instance; each call reads its static INSTANCE
 * field, creating no new serializer.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.PreviewStatusContent;

import kotlinx.serialization.KSerializer;

public final class PreviewStatusContentCompanion {
    public final KSerializer<PreviewStatusContent> serializer() {
        return PreviewStatusContentSerializer.INSTANCE;
    }
}
