/*
 * Companion accessor returning the shared AttachmentResponseSerializer instance for
 * AttachmentResponse2.
 */
package model.response;

import kotlinx.serialization.KSerializer;

public final class AttachmentResponseCompanion {

    public final KSerializer<AttachmentResponse2> serializer() {
        return AttachmentResponseSerializer.instance;
    }
}
