package app.serializers;

import com.quaranix.messenger.android.io.model.receive.ListeningSettings;

import kotlinx.serialization.KSerializer;

/**
 * Returns the shared ListeningSettings serializer singleton on each call.
 */
public final class ListeningSettingsSerializer2 {
    public final KSerializer<ListeningSettings> serializer() {
        return ListeningSettingsSerializer.INSTANCE;
    }
}
