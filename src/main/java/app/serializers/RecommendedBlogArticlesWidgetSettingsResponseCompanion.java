/*
 * Supplies the kotlinx KSerializer for RecommendedBlogArticlesWidgetSettingsResponse by returning
 * RecommendedBlogArticlesWidgetSettingsResponseSerializer.INSTANCE. No serializer is constructed
 * on each call.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.RecommendedBlogArticlesWidgetSettingsResponse;

import kotlinx.serialization.KSerializer;

public final class RecommendedBlogArticlesWidgetSettingsResponseCompanion {
    public final KSerializer<RecommendedBlogArticlesWidgetSettingsResponse> serializer() {
        return RecommendedBlogArticlesWidgetSettingsResponseSerializer.INSTANCE;
    }
}
