/*
 * Supplies LatestBlogArticleWidgetSettings' serializer by delegating to its Companion's
 * serializer() and returning that result.
 */
package app.model2;

import kotlinx.serialization.KSerializer;

public final class LatestBlogArticleWidgetSettingsCompanion {
    public final KSerializer<LatestBlogArticleWidgetSettings> serializer() {
        return LatestBlogArticleWidgetSettings.Companion.serializer();
    }
}
