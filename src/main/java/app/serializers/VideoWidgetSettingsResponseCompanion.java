/*
 * Hands out the shared VideoWidgetSettingsResponseSerializer instance; every call returns the
 * object held in its static INSTANCE field.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.VideoWidgetSettingsResponse;

import kotlinx.serialization.KSerializer;

public final class VideoWidgetSettingsResponseCompanion {
    public final KSerializer<VideoWidgetSettingsResponse> serializer() {
        return VideoWidgetSettingsResponseSerializer.INSTANCE;
    }
}
