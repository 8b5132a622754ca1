/*
 * Supplies the kotlinx KSerializer for SsoSettingsResponse by returning
 * SsoSettingsResponseSerializer.INSTANCE instead of building a new one.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.SsoSettingsResponse;

import kotlinx.serialization.KSerializer;

public final class SsoSettingsResponseCompanion {
    public final KSerializer<SsoSettingsResponse> serializer() {
        return SsoSettingsResponseSerializer.INSTANCE;
    }
}
