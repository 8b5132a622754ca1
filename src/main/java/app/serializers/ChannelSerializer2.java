package app.serializers;

import com.quaranix.messenger.android.io.model.receive.Channel;

import kotlinx.serialization.KSerializer;

/**
 * Returns the ChannelSerializer singleton for Channel values.
 */
public final class ChannelSerializer2 {
    public final KSerializer<Channel> serializer() {
        return ChannelSerializer.INSTANCE;
    }
}
