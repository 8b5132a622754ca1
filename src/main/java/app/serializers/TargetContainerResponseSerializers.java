/*
 * Returns TargetContainerResponseSerializer INSTANCE as the KSerializer for encoding and decoding
 * TargetContainerResponse values.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.TargetContainerResponse;

import kotlinx.serialization.KSerializer;

public final class TargetContainerResponseSerializers {

    public final KSerializer<TargetContainerResponse> serializer() {
        return TargetContainerResponseSerializer.INSTANCE;
    }
}
