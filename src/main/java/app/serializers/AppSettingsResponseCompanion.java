/*
 * Supplies AppSettingsResponse's kotlinx.serialization KSerializer: serializer() hands back
 * AppSettingsResponseSerializer.INSTANCE instead of building one on each call.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.AppSettingsResponse;

import kotlinx.serialization.KSerializer;

public final class AppSettingsResponseCompanion {
    public final KSerializer<AppSettingsResponse> serializer() {
        return AppSettingsResponseSerializer.INSTANCE;
    }
}
