/*
 * Companion accessor returning the shared VideoPreviewResponseSerializer for
 * VideoPreviewResponse2.
 */
package model.response;

import kotlinx.serialization.KSerializer;

public final class VideoPreviewResponseCompanion {

    public final KSerializer<VideoPreviewResponse2> serializer() {
        return VideoPreviewResponseSerializer.INSTANCE;
    }
}
