/*
 * Supplies TargetDataResponseSerializer INSTANCE as the KSerializer for reading and writing
 * TargetDataResponse values.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.TargetDataResponse;

import kotlinx.serialization.KSerializer;

public final class TargetDataResponseSerializers {

    public final KSerializer<TargetDataResponse> serializer() {
        return TargetDataResponseSerializer.INSTANCE;
    }
}
