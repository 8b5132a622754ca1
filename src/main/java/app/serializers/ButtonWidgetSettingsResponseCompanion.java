/*
 * Exposes the ButtonWidgetSettingsResponse serializer; the object it reads is
 * ButtonWidgetSettingsSerializer, named without the type's Response suffix, so look for it under
 * that name.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.ButtonWidgetSettingsResponse;

import kotlinx.serialization.KSerializer;

/**
 * Hands out the shared ButtonWidgetSettingsSerializer instance.
 */
public final class ButtonWidgetSettingsResponseCompanion {
    public final KSerializer<ButtonWidgetSettingsResponse> serializer() {
        return ButtonWidgetSettingsSerializer.INSTANCE;
    }
}
