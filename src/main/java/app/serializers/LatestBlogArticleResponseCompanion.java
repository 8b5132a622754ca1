/*
 * Returns the shared LatestBlogArticleResponseSerializer instance for LatestBlogArticleResponse;
 * each call reads the same static field.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.LatestBlogArticleResponse;

import kotlinx.serialization.KSerializer;

public final class LatestBlogArticleResponseCompanion {
    public final KSerializer<LatestBlogArticleResponse> serializer() {
        return LatestBlogArticleResponseSerializer.INSTANCE;
    }
}
