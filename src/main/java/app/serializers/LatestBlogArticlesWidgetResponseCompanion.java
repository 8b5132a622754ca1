/*
 * Hands out the shared LatestBlogArticlesWidgetResponseSerializer instance; every call returns the
 * object held in its static INSTANCE field.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.LatestBlogArticlesWidgetResponse;

import kotlinx.serialization.KSerializer;

public final class LatestBlogArticlesWidgetResponseCompanion {
    public final KSerializer<LatestBlogArticlesWidgetResponse> serializer() {
        return LatestBlogArticlesWidgetResponseSerializer.INSTANCE;
    }
}
