/*
 * Returns JwtResponseSerializer INSTANCE as the KSerializer for encoding and decoding JwtResponse
 * values.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.JwtResponse;

import kotlinx.serialization.KSerializer;

public final class JwtResponseSerializers {

    public final KSerializer<JwtResponse> serializer() {
        return JwtResponseSerializer.INSTANCE;
    }
}
