/*
 * Hands back LocalizationSerializer INSTANCE as the KSerializer for encoding and decoding
 * Localization values.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.Localization;

import kotlinx.serialization.KSerializer;

public final class LocalizationSerializers {

    public final KSerializer<Localization> serializer() {
        return LocalizationSerializer.INSTANCE;
    }
}
