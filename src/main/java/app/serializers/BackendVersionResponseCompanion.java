/*
 * Exposes the BackendVersionResponse serializer through an instance method; each call reads the
 * same INSTANCE field and builds nothing new.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.BackendVersionResponse;

import kotlinx.serialization.KSerializer;

/**
 * Returns the one static BackendVersionResponse serializer instance.
 */
public final class BackendVersionResponseCompanion {
    public final KSerializer<BackendVersionResponse> serializer() {
        return BackendVersionResponseSerializer.INSTANCE;
    }
}
