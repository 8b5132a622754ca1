/*
 * Supplies the KSerializer that encodes and decodes DividerWidgetSettingsResponse by returning
 * DividerWidgetSettingsResponseSerializer.INSTANCE from serializer() rather than building a new
 * serializer.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.DividerWidgetSettingsResponse;

import kotlinx.serialization.KSerializer;

public final class DividerWidgetSettingsResponseCompanion {
    public final KSerializer<DividerWidgetSettingsResponse> serializer() {
        return DividerWidgetSettingsResponseSerializer.INSTANCE;
    }
}
