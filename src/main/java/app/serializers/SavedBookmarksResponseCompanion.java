/*
 * Exposes the SavedBookmarksResponse serializer by returning the INSTANCE field of
 * SavedBookmarksResponseSerializer, typed as a KSerializer.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.SavedBookmarksResponse;

import kotlinx.serialization.KSerializer;

public final class SavedBookmarksResponseCompanion {
    public final KSerializer<SavedBookmarksResponse> serializer() {
        return SavedBookmarksResponseSerializer.INSTANCE;
    }
}
