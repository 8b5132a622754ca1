/*
 * Supplies the kotlinx KSerializer for AvatarCoverUploadResponse by handing back
 * AvatarCoverUploadResponseSerializer.INSTANCE. No new serializer is built on each call.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.AvatarCoverUploadResponse;

import kotlinx.serialization.KSerializer;

public final class AvatarCoverUploadResponseCompanion {
    public final KSerializer<AvatarCoverUploadResponse> serializer() {
        return AvatarCoverUploadResponseSerializer.INSTANCE;
    }
}
