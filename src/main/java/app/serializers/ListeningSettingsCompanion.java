/*
 * Returns the shared ListeningSettingsSerializer instance; each call reads its static INSTANCE
 * field and builds nothing new.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.ListeningSettings;

import kotlinx.serialization.KSerializer;

public final class ListeningSettingsCompanion {
    public final KSerializer<ListeningSettings> serializer() {
        return ListeningSettingsSerializer.INSTANCE;
    }
}
