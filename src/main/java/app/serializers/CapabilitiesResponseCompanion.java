/*
 * Provides the KSerializer that encodes and decodes CapabilitiesResponse: serializer() returns
 * CapabilitiesResponseSerializer.INSTANCE without constructing anything new.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.CapabilitiesResponse;

import kotlinx.serialization.KSerializer;

public final class CapabilitiesResponseCompanion {
    public final KSerializer<CapabilitiesResponse> serializer() {
        return CapabilitiesResponseSerializer.INSTANCE;
    }
}
