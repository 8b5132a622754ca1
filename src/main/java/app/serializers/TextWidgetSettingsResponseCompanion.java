/*
 * Supplies the kotlinx KSerializer for TextWidgetSettingsResponse by returning
 * TextWidgetSettingsResponseSerializer.INSTANCE. No serializer is constructed on each call.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.TextWidgetSettingsResponse;

import kotlinx.serialization.KSerializer;

public final class TextWidgetSettingsResponseCompanion {
    public final KSerializer<TextWidgetSettingsResponse> serializer() {
        return TextWidgetSettingsResponseSerializer.INSTANCE;
    }
}
