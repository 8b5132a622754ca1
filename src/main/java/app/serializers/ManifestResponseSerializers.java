/*
 * Returns ManifestResponseSerializer INSTANCE as the KSerializer used for reading and writing
 * ManifestResponse values.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.ManifestResponse;

import kotlinx.serialization.KSerializer;

public final class ManifestResponseSerializers {

    public final KSerializer<ManifestResponse> serializer() {
        return ManifestResponseSerializer.INSTANCE;
    }
}
