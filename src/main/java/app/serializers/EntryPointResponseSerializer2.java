package app.serializers;

import com.quaranix.messenger.android.io.model.receive.EntryPointResponse;

import kotlinx.serialization.KSerializer;

/**
 * Hands out the single EntryPointResponseSerializer instance for every caller.
 */
public final class EntryPointResponseSerializer2 {
    public final KSerializer<EntryPointResponse> serializer() {
        return EntryPointResponseSerializer.INSTANCE;
    }
}
