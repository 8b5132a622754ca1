/*
 * Supplies the kotlinx KSerializer for AttachmentMetadata by returning the object stored in
 * AttachmentMetadataSerializer.INSTANCE.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.AttachmentMetadata;

import kotlinx.serialization.KSerializer;

public final class AttachmentMetadataCompanion {
    public final KSerializer<AttachmentMetadata> serializer() {
        return AttachmentMetadataSerializer.INSTANCE;
    }
}
