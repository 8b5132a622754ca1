package app.model2;

import kotlinx.serialization.KSerializer;

public final class UserSerializers {
    public final KSerializer<RecommendedArticleWidgetSettings> serializer() {
        // Hands out the one shared serializer for RecommendedArticleWidgetSettings.
        return RecommendedArticleWidgetSettingsSerializer.INSTANCE;
    }
}
