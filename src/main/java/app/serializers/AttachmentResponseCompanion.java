/*
 * Supplies the kotlinx KSerializer for AttachmentResponse by returning
 * AttachmentResponseSerializer.INSTANCE instead of building a new serializer.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.AttachmentResponse;

import kotlinx.serialization.KSerializer;

public final class AttachmentResponseCompanion {
    public final KSerializer<AttachmentResponse> serializer() {
        return AttachmentResponseSerializer.INSTANCE;
    }
}
