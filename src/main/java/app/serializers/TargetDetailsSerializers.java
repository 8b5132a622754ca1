/*
 * Returns TargetDetailsSerializer INSTANCE as the KSerializer for encoding and decoding
 * TargetDetails values.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.TargetDetails;

import kotlinx.serialization.KSerializer;

public final class TargetDetailsSerializers {

    public final KSerializer<TargetDetails> serializer() {
        return TargetDetailsSerializer.INSTANCE;
    }
}
