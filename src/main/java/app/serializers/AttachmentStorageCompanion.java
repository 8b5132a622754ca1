/*
 * Supplies the kotlinx KSerializer for AttachmentStorage by returning the object held in
 * AttachmentStorageSerializer.INSTANCE.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.AttachmentStorage;

import kotlinx.serialization.KSerializer;

public final class AttachmentStorageCompanion {
    public final KSerializer<AttachmentStorage> serializer() {
        return AttachmentStorageSerializer.INSTANCE;
    }
}
