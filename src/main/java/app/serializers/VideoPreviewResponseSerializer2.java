/*
 * Exposes the VideoPreviewResponseSerializer singleton through an instance method, typed as a
 * kotlinx KSerializer for VideoPreviewResponse.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.VideoPreviewResponse;

import kotlinx.serialization.KSerializer;

public final class VideoPreviewResponseSerializer2 {
    public final KSerializer<VideoPreviewResponse> serializer() {
        return VideoPreviewResponseSerializer.INSTANCE;
    }
}
