/*
 * Returns SendersResponseSerializer INSTANCE as the KSerializer for reading and writing
 * SendersResponse values.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.SendersResponse;

import kotlinx.serialization.KSerializer;

public final class SendersResponseSerializers {

    public final KSerializer<SendersResponse> serializer() {
        return SendersResponseSerializer.INSTANCE;
    }
}
