/*
 * Supplies the kotlinx KSerializer for RecommendedBlogArticlesWidgetResponse by returning
 * RecommendedBlogArticlesWidgetResponseSerializer.INSTANCE. No serializer is constructed on each
 * call.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.RecommendedBlogArticlesWidgetResponse;

import kotlinx.serialization.KSerializer;

public final class RecommendedBlogArticlesWidgetResponseCompanion {
    public final KSerializer<RecommendedBlogArticlesWidgetResponse> serializer() {
        return RecommendedBlogArticlesWidgetResponseSerializer.INSTANCE;
    }
}
