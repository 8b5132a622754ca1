/*
 * Obtains the PluginWidgetResponse serializer via its companion object, while the matching
 * settings type uses a standalone INSTANCE.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.PluginWidgetResponse;

import kotlinx.serialization.KSerializer;

public final class PluginWidgetResponseSerializers {

    public final KSerializer<PluginWidgetResponse> serializer() {
        return PluginWidgetResponse.Companion.serializer();
    }
}
