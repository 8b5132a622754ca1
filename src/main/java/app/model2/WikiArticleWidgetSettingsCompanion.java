/*
 * Hands out the shared serializer object for WikiArticleWidgetSettings values.
 */
package app.model2;

import kotlinx.serialization.KSerializer;

public final class WikiArticleWidgetSettingsCompanion {
    public final KSerializer<WikiArticleWidgetSettings> serializer() {
        return WikiArticleWidgetSettingsSerializer.INSTANCE;
    }
}
