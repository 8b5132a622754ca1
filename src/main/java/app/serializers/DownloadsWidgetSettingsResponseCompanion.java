/*
 * Provides the KSerializer for DownloadsWidgetSettingsResponse (plural Downloads): serializer()
 * returns DownloadsWidgetSettingsResponseSerializer.INSTANCE rather than constructing a fresh
 * serializer per call.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.DownloadsWidgetSettingsResponse;

import kotlinx.serialization.KSerializer;

public final class DownloadsWidgetSettingsResponseCompanion {
    public final KSerializer<DownloadsWidgetSettingsResponse> serializer() {
        return DownloadsWidgetSettingsResponseSerializer.INSTANCE;
    }
}
