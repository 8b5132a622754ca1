/*
 * Gives callers the KSerializer for WikiArticleResponse; each serializer() call returns the object
 * held in WikiArticleResponseSerializer.INSTANCE.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.WikiArticleResponse;

import kotlinx.serialization.KSerializer;

public final class WikiArticleResponseCompanion {
    public final KSerializer<WikiArticleResponse> serializer() {
        return WikiArticleResponseSerializer.INSTANCE;
    }
}
