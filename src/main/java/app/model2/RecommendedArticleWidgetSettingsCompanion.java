/*
 * Hands Java callers the shared serializer object for RecommendedArticleWidgetSettings values.
 */
package app.model2;

import kotlinx.serialization.KSerializer;

public final class RecommendedArticleWidgetSettingsCompanion {
    public final KSerializer<RecommendedArticleWidgetSettings> serializer() {
        return RecommendedArticleWidgetSettingsSerializer.INSTANCE;
    }
}
