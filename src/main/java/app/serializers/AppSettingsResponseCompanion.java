package app.serializers;

import com.quaranix.messenger.android.io.model.receive.AppSettingsResponse;

import kotlinx.serialization.KSerializer;

/**
 * Hands out the single ArticleTimelineDataSerializer instance for every caller.
 */
public final class AppSettingsResponseCompanion {
    public final KSerializer<AppSettingsResponse> serializer() {
        return ArticleTimelineDataSerializer.INSTANCE;
    }
}
