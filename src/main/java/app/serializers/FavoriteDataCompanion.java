/*
 * Gives FavoriteData its KSerializer: serializer() returns FavoriteDataSerializer.INSTANCE, and no
 * new serializer is created per call.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.FavoriteData;

import kotlinx.serialization.KSerializer;

public final class FavoriteDataCompanion {
    public final KSerializer<FavoriteData> serializer() {
        return FavoriteDataSerializer.INSTANCE;
    }
}
