/*
 * Supplies the kotlinx KSerializer for LaunchpadFavoriteListResponse by returning
 * LaunchpadFavoriteListResponseSerializer.INSTANCE. No serializer is constructed on each call.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.LaunchpadFavoriteListResponse;

import kotlinx.serialization.KSerializer;

public final class LaunchpadFavoriteListResponseCompanion {
    public final KSerializer<LaunchpadFavoriteListResponse> serializer() {
        return LaunchpadFavoriteListResponseSerializer.INSTANCE;
    }
}
