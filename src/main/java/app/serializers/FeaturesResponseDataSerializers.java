/*
 * Returns FeaturesResponseDataSerializer INSTANCE, exposed as a KSerializer for reading and
 * writing FeaturesResponseData values.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.FeaturesResponseData;

import kotlinx.serialization.KSerializer;

public final class FeaturesResponseDataSerializers {

    public final KSerializer<FeaturesResponseData> serializer() {
        return FeaturesResponseDataSerializer.INSTANCE;
    }
}
