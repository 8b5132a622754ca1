/*
 * Returns the shared UserProfileWidgetSettingsResponseSerializer instance; each call reads its
 * static INSTANCE field and creates no new serializer.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.UserProfileWidgetSettingsResponse;

import kotlinx.serialization.KSerializer;

public final class UserProfileWidgetSettingsResponseCompanion {
    public final KSerializer<UserProfileWidgetSettingsResponse> serializer() {
        return UserProfileWidgetSettingsResponseSerializer.INSTANCE;
    }
}
