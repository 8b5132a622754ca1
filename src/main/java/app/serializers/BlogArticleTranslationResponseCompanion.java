/*
 * Provides the KSerializer that encodes and decodes BlogArticleTranslationResponse: serializer()
 * returns BlogArticleTranslationResponseSerializer.INSTANCE and constructs nothing per call.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.BlogArticleTranslationResponse;

import kotlinx.serialization.KSerializer;

public final class BlogArticleTranslationResponseCompanion {
    public final KSerializer<BlogArticleTranslationResponse> serializer() {
        return BlogArticleTranslationResponseSerializer.INSTANCE;
    }
}
