/*
 * Gives FeaturesResponse its KSerializer by returning FeaturesResponseSerializer.INSTANCE from
 * serializer(), so no serializer is built per call.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.FeaturesResponse;

import kotlinx.serialization.KSerializer;

public final class FeaturesResponseCompanion {
    public final KSerializer<FeaturesResponse> serializer() {
        return FeaturesResponseSerializer.INSTANCE;
    }
}
