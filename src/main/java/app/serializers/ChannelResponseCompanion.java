/*
 * Supplies the kotlinx KSerializer for ChannelResponse by returning the object held in
 * ChannelResponseSerializer.INSTANCE.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.ChannelResponse;

import kotlinx.serialization.KSerializer;

public final class ChannelResponseCompanion {
    public final KSerializer<ChannelResponse> serializer() {
        return ChannelResponseSerializer.INSTANCE;
    }
}
