/*
 * Returns TargetContainerItemResponseSerializer INSTANCE as the KSerializer for
 * TargetContainerItemResponse values, separate from the container-level serializer.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.TargetContainerItemResponse;

import kotlinx.serialization.KSerializer;

public final class TargetContainerItemResponseSerializers {

    public final KSerializer<TargetContainerItemResponse> serializer() {
        return TargetContainerItemResponseSerializer.INSTANCE;
    }
}
