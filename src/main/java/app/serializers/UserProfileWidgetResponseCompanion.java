/*
 * Hands out the shared UserProfileWidgetResponseSerializer instance; every call returns the object
 * held in its static INSTANCE field.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.UserProfileWidgetResponse;

import kotlinx.serialization.KSerializer;

public final class UserProfileWidgetResponseCompanion {
    public final KSerializer<UserProfileWidgetResponse> serializer() {
        return UserProfileWidgetResponseSerializer.INSTANCE;
    }
}
