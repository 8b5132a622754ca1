package app.serializers;

import com.quaranix.messenger.android.io.model.receive.WidgetSettingsResponse;

import kotlinx.serialization.KSerializer;

/**
 * The holder and serializer names differ; this returns WidgetSettingsSerializer for widget
 * settings.
 */
public final class WidgetSettingsResponseSerializer {
    public final KSerializer<WidgetSettingsResponse> serializer() {
        return WidgetSettingsSerializer.INSTANCE;
    }
}
