/*
 * Returns the shared SettingsResponseSerializer instance; each call reads its static INSTANCE
 * field, creating no new serializer.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.SettingsResponse;

import kotlinx.serialization.KSerializer;

public final class SettingsResponseCompanion {
    public final KSerializer<SettingsResponse> serializer() {
        return SettingsResponseSerializer.INSTANCE;
    }
}
