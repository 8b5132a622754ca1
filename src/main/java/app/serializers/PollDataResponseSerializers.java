/*
 * Provides PollDataResponseSerializer INSTANCE as the KSerializer used for encoding and decoding
 * PollDataResponse values.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.PollDataResponse;

import kotlinx.serialization.KSerializer;

public final class PollDataResponseSerializers {

    public final KSerializer<PollDataResponse> serializer() {
        return PollDataResponseSerializer.INSTANCE;
    }
}
