/*
 * Returns PluginWidgetSettingsResponseSerializer INSTANCE as the KSerializer for
 * PluginWidgetSettingsResponse values, without constructing anything per call.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.PluginWidgetSettingsResponse;

import kotlinx.serialization.KSerializer;

public final class PluginWidgetSettingsResponseSerializers {

    public final KSerializer<PluginWidgetSettingsResponse> serializer() {
        return PluginWidgetSettingsResponseSerializer.INSTANCE;
    }
}
