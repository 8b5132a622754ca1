/*
 * Supplies the kotlinx KSerializer for LaunchpadContentResponse by returning
 * LaunchpadContentResponseSerializer.INSTANCE. No serializer is constructed on each call.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.LaunchpadContentResponse;

import kotlinx.serialization.KSerializer;

public final class LaunchpadContentResponseCompanion {
    public final KSerializer<LaunchpadContentResponse> serializer() {
        return LaunchpadContentResponseSerializer.INSTANCE;
    }
}
