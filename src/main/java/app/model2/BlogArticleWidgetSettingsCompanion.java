/*
 * Supplies the serializer of BlogArticleWidgetSettings values: every call returns
 * BlogArticleWidgetSettingsSerializer.INSTANCE.
 */
package app.model2;

import kotlinx.serialization.KSerializer;

public final class BlogArticleWidgetSettingsCompanion {
    public final KSerializer<BlogArticleWidgetSettings> serializer() {
        return BlogArticleWidgetSettingsSerializer.INSTANCE;
    }
}
