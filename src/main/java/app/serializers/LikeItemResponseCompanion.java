/*
 * Returns the shared LikeItemResponseSerializer instance; each call reads its static INSTANCE
 * field, building nothing new.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.LikeItemResponse;

import kotlinx.serialization.KSerializer;

public final class LikeItemResponseCompanion {
    public final KSerializer<LikeItemResponse> serializer() {
        return LikeItemResponseSerializer.INSTANCE;
    }
}
