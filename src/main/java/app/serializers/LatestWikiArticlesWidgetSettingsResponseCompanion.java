/*
 * Supplies the kotlinx KSerializer for LatestWikiArticlesWidgetSettingsResponse by returning
 * LatestWikiArticlesWidgetSettingsResponseSerializer.INSTANCE. No serializer is constructed on
 * each call.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.LatestWikiArticlesWidgetSettingsResponse;

import kotlinx.serialization.KSerializer;

public final class LatestWikiArticlesWidgetSettingsResponseCompanion {
    public final KSerializer<LatestWikiArticlesWidgetSettingsResponse> serializer() {
        return LatestWikiArticlesWidgetSettingsResponseSerializer.INSTANCE;
    }
}
