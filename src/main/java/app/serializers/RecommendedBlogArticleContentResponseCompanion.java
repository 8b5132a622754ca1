/*
 * Supplies the kotlinx KSerializer for RecommendedBlogArticleContentResponse by returning
 * RecommendedBlogArticleContentResponseSerializer.INSTANCE. No serializer is constructed on each
 * call.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.RecommendedBlogArticleContentResponse;

import kotlinx.serialization.KSerializer;

public final class RecommendedBlogArticleContentResponseCompanion {
    public final KSerializer<RecommendedBlogArticleContentResponse> serializer() {
        return RecommendedBlogArticleContentResponseSerializer.INSTANCE;
    }
}
