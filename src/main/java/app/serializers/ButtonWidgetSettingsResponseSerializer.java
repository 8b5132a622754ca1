package app.serializers;

import com.quaranix.messenger.android.io.model.receive.ButtonWidgetSettingsResponse;

import kotlinx.serialization.KSerializer;

/**
 * The holder and serializer names differ; this returns ButtonWidgetSettingsSerializer.
 */
public final class ButtonWidgetSettingsResponseSerializer {
    public final KSerializer<ButtonWidgetSettingsResponse> serializer() {
        return ButtonWidgetSettingsSerializer.INSTANCE;
    }
}
