/*
 * Returns MessageArgsSerializer INSTANCE as the KSerializer for MessageArgs values.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;

public final class MessageArgsSerializers {
    public final KSerializer<MessageArgs> serializer() {
        return MessageArgsSerializer.INSTANCE;
    }
}
