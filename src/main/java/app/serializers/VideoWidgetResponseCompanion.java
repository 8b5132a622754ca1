/*
 * Returns the shared VideoWidgetResponseSerializer instance; each call reads its static INSTANCE
 * field, creating no new serializer.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.VideoWidgetResponse;

import kotlinx.serialization.KSerializer;

public final class VideoWidgetResponseCompanion {
    public final KSerializer<VideoWidgetResponse> serializer() {
        return VideoWidgetResponseSerializer.INSTANCE;
    }
}
