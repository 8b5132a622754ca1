/*
 * Supplies the KSerializer for WikiArticleRedirectResponse by returning
 * WikiArticleRedirectResponseSerializer's static INSTANCE, creating nothing per call.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.WikiArticleRedirectResponse;

import kotlinx.serialization.KSerializer;

public final class WikiArticleRedirectResponseCompanion {
    public final KSerializer<WikiArticleRedirectResponse> serializer() {
        return WikiArticleRedirectResponseSerializer.INSTANCE;
    }
}
