/*
 * Returns PluginResponseSerializer INSTANCE, typed as KSerializer, for reading and writing
 * PluginResponse values.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.PluginResponse;

import kotlinx.serialization.KSerializer;

public final class PluginResponseSerializers {

    public final KSerializer<PluginResponse> serializer() {
        return PluginResponseSerializer.INSTANCE;
    }
}
