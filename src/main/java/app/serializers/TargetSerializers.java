/*
 * Returns TargetSerializer INSTANCE as the KSerializer for the receive-model Target type.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.Target;

import kotlinx.serialization.KSerializer;

public final class TargetSerializers {

    public final KSerializer<Target> serializer() {
        return TargetSerializer.INSTANCE;
    }
}
