/*
 * Supplies the kotlinx KSerializer for WikiArticleWidgetSettingsResponse by returning
 * WikiArticleWidgetSettingsResponseSerializer.INSTANCE. No serializer is constructed on each call.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.WikiArticleWidgetSettingsResponse;

import kotlinx.serialization.KSerializer;

public final class WikiArticleWidgetSettingsResponseCompanion {
    public final KSerializer<WikiArticleWidgetSettingsResponse> serializer() {
        return WikiArticleWidgetSettingsResponseSerializer.INSTANCE;
    }
}
