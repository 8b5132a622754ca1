/*
 * Companion accessor returning the shared AttachmentMetadataSerializer for AttachmentMetadata2.
 */
package model.response;

import kotlinx.serialization.KSerializer;

public final class AttachmentMetadataCompanion {

    public final KSerializer<AttachmentMetadata2> serializer() {
        return AttachmentMetadataSerializer.INSTANCE;
    }
}
