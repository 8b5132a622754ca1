/*
 * Returns the shared LatestBlogArticlesWidgetSettingsResponseSerializer instance; each call reads
 * the same static INSTANCE field and creates no new serializer.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.LatestBlogArticlesWidgetSettingsResponse;

import kotlinx.serialization.KSerializer;

public final class LatestBlogArticlesWidgetSettingsResponseCompanion {
    public final KSerializer<LatestBlogArticlesWidgetSettingsResponse> serializer() {
        return LatestBlogArticlesWidgetSettingsResponseSerializer.INSTANCE;
    }
}
