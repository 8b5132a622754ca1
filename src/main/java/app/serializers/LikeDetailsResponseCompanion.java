/*
 * Exposes the LikeDetailsResponse serializer by returning the INSTANCE field of
 * LikeDetailsResponseSerializer, typed as a KSerializer.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.LikeDetailsResponse;

import kotlinx.serialization.KSerializer;

public final class LikeDetailsResponseCompanion {
    public final KSerializer<LikeDetailsResponse> serializer() {
        return LikeDetailsResponseSerializer.INSTANCE;
    }
}
