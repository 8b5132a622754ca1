/*
 * Supplies the kotlinx KSerializer for CodeWidgetSettingsResponse by returning
 * CodeWidgetSettingsResponseSerializer.INSTANCE. No serializer is constructed on each call.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.CodeWidgetSettingsResponse;

import kotlinx.serialization.KSerializer;

public final class CodeWidgetSettingsResponseCompanion {
    public final KSerializer<CodeWidgetSettingsResponse> serializer() {
        return CodeWidgetSettingsResponseSerializer.INSTANCE;
    }
}
