/*
 * Returns the MessageDataSerializer singleton as the kotlinx serializer for MessageData.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;

public final class TypedSerializerHolder {
    public final KSerializer<MessageData> serializer() {
        return MessageDataSerializer.INSTANCE;
    }
}
