/*
 * Supplies the kotlinx KSerializer for WikiArticleWidgetResponse by returning
 * WikiArticleWidgetResponseSerializer.INSTANCE. No serializer is constructed on each call.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.WikiArticleWidgetResponse;

import kotlinx.serialization.KSerializer;

public final class WikiArticleWidgetResponseCompanion {
    public final KSerializer<WikiArticleWidgetResponse> serializer() {
        return WikiArticleWidgetResponseSerializer.INSTANCE;
    }
}
