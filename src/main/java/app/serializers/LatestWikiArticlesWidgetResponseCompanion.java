/*
 * Supplies the kotlinx KSerializer for LatestWikiArticlesWidgetResponse by returning
 * LatestWikiArticlesWidgetResponseSerializer.INSTANCE. No serializer is constructed on each call.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.LatestWikiArticlesWidgetResponse;

import kotlinx.serialization.KSerializer;

public final class LatestWikiArticlesWidgetResponseCompanion {
    public final KSerializer<LatestWikiArticlesWidgetResponse> serializer() {
        return LatestWikiArticlesWidgetResponseSerializer.INSTANCE;
    }
}
