/*
 * Supplies the kotlinx.serialization KSerializer for BlogArticleWidgetResponse: serializer()
 * returns BlogArticleWidgetResponseSerializer.INSTANCE instead of constructing a serializer on
 * each call.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.BlogArticleWidgetResponse;

import kotlinx.serialization.KSerializer;

public final class BlogArticleWidgetResponseCompanion {
    public final KSerializer<BlogArticleWidgetResponse> serializer() {
        return BlogArticleWidgetResponseSerializer.INSTANCE;
    }
}
