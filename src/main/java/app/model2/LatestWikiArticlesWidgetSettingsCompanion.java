/*
 * Supplies LatestWikiArticlesWidgetSettings' serializer by delegating to its Companion's
 * serializer() and returning that result.
 */
package app.model2;

import kotlinx.serialization.KSerializer;

public final class LatestWikiArticlesWidgetSettingsCompanion {
    public final KSerializer<LatestWikiArticlesWidgetSettings> serializer() {
        return LatestWikiArticlesWidgetSettings.Companion.serializer();
    }
}
