/*
 * Supplies FeaturedPostResponse's kotlinx.serialization KSerializer: serializer() hands back
 * FeaturedPostResponseSerializer.INSTANCE instead of constructing a new one per call.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.FeaturedPostResponse;

import kotlinx.serialization.KSerializer;

public final class FeaturedPostResponseCompanion {
    public final KSerializer<FeaturedPostResponse> serializer() {
        return FeaturedPostResponseSerializer.INSTANCE;
    }
}
