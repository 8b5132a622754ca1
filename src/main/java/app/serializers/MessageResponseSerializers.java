/*
 * Supplies MessageResponseSerializer INSTANCE as the KSerializer for encoding and decoding
 * MessageResponse values.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.MessageResponse;

import kotlinx.serialization.KSerializer;

public final class MessageResponseSerializers {

    public final KSerializer<MessageResponse> serializer() {
        return MessageResponseSerializer.INSTANCE;
    }
}
