/*
 * Gives Channel its KSerializer: serializer() returns ChannelSerializer.INSTANCE and creates no
 * new serializer per call.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.Channel;

import kotlinx.serialization.KSerializer;

public final class ChannelCompanion {
    public final KSerializer<Channel> serializer() {
        return ChannelSerializer.INSTANCE;
    }
}
