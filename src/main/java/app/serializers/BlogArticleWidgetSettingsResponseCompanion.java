/*
 * Supplies the KSerializer for BlogArticleWidgetSettingsResponse: serializer() returns
 * BlogArticleWidgetSettingsSerializer.INSTANCE, a class whose name lacks the Response suffix.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.BlogArticleWidgetSettingsResponse;

import kotlinx.serialization.KSerializer;

public final class BlogArticleWidgetSettingsResponseCompanion {
    public final KSerializer<BlogArticleWidgetSettingsResponse> serializer() {
        return BlogArticleWidgetSettingsSerializer.INSTANCE;
    }
}
