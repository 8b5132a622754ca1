/*
 * Returns the shared LatestFilesWidgetSettingsResponseSerializer instance for
 * LatestFilesWidgetSettingsResponse; each call reads the same static INSTANCE field.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.LatestFilesWidgetSettingsResponse;

import kotlinx.serialization.KSerializer;

public final class LatestFilesWidgetSettingsResponseCompanion {
    public final KSerializer<LatestFilesWidgetSettingsResponse> serializer() {
        return LatestFilesWidgetSettingsResponseSerializer.INSTANCE;
    }
}
