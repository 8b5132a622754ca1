/*
 * Hands out the KSerializer for EntryPointResponse: serializer() returns
 * EntryPointResponseSerializer.INSTANCE rather than constructing a new serializer.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.EntryPointResponse;

import kotlinx.serialization.KSerializer;

public final class EntryPointResponseCompanion {
    public final KSerializer<EntryPointResponse> serializer() {
        return EntryPointResponseSerializer.INSTANCE;
    }
}
