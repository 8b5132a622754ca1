/*
 * Provides the KSerializer that encodes and decodes FirebasePayload: serializer() returns
 * FirebasePayloadSerializer.INSTANCE without constructing a new serializer.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.FirebasePayload;

import kotlinx.serialization.KSerializer;

public final class FirebasePayloadCompanion {
    public final KSerializer<FirebasePayload> serializer() {
        return FirebasePayloadSerializer.INSTANCE;
    }
}
