/*
 * Provides TypeResponseSerializer INSTANCE as the KSerializer for encoding and decoding
 * TypeResponse values.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.TypeResponse;

import kotlinx.serialization.KSerializer;

public final class TypeResponseSerializers {

    public final KSerializer<TypeResponse> serializer() {
        return TypeResponseSerializer.INSTANCE;
    }
}
