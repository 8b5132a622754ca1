/*
 * Supplies the kotlinx KSerializer for WikiArticleWidgetDataResponse by returning
 * WikiArticleWidgetDataResponseSerializer.INSTANCE. No serializer is constructed on each call.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.WikiArticleWidgetDataResponse;

import kotlinx.serialization.KSerializer;

public final class WikiArticleWidgetDataResponseCompanion {
    public final KSerializer<WikiArticleWidgetDataResponse> serializer() {
        return WikiArticleWidgetDataResponseSerializer.INSTANCE;
    }
}
