/*
 * Gives BlogItemDetailResponse its KSerializer: serializer() returns
 * BlogItemDetailResponseSerializer.INSTANCE, so callers get that instance rather than a fresh one.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.BlogItemDetailResponse;

import kotlinx.serialization.KSerializer;

public final class BlogItemDetailResponseCompanion {
    public final KSerializer<BlogItemDetailResponse> serializer() {
        return BlogItemDetailResponseSerializer.INSTANCE;
    }
}
