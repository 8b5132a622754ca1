/*
 * Exposes the KSerializer for WikiArticleTranslationResponse; serializer() returns the object held
 * in WikiArticleTranslationResponseSerializer's static INSTANCE field.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.WikiArticleTranslationResponse;

import kotlinx.serialization.KSerializer;

public final class WikiArticleTranslationResponseCompanion {
    public final KSerializer<WikiArticleTranslationResponse> serializer() {
        return WikiArticleTranslationResponseSerializer.INSTANCE;
    }
}
