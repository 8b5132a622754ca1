package app.serializers;

import com.quaranix.messenger.android.io.model.receive.WidgetSettingsResponse;

import kotlinx.serialization.KSerializer;

/**
 * Hands out the shared WidgetSettingsSerializer instance for widget settings.
 */
public final class WidgetSettingsResponseCompanion {
    public final KSerializer<WidgetSettingsResponse> serializer() {
        return WidgetSettingsSerializer.INSTANCE;
    }
}
