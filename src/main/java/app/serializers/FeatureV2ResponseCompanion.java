/*
 * Provides the KSerializer for FeatureV2Response: serializer() returns
 * FeatureV2ResponseSerializer.INSTANCE rather than creating a serializer on each call.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.FeatureV2Response;

import kotlinx.serialization.KSerializer;

public final class FeatureV2ResponseCompanion {
    public final KSerializer<FeatureV2Response> serializer() {
        return FeatureV2ResponseSerializer.INSTANCE;
    }
}
