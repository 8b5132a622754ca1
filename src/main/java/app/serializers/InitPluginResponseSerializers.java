/*
 * Returns InitPluginResponseSerializer INSTANCE as the KSerializer for InitPluginResponse, doing
 * no work beyond reading that field.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.InitPluginResponse;

import kotlinx.serialization.KSerializer;

public final class InitPluginResponseSerializers {

    public final KSerializer<InitPluginResponse> serializer() {
        return InitPluginResponseSerializer.INSTANCE;
    }
}
