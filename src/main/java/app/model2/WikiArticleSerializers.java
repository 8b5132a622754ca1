/*
 * Gives a serializer() accessor for WikiArticle by forwarding to the serializer on WikiArticle's
 * Companion.
 */
package app.model2;

import com.quaranix.messenger.android.io.persistence.data.WikiArticle;

import kotlinx.serialization.KSerializer;

public final class WikiArticleSerializers {
    public final KSerializer<WikiArticle> serializer() {
        return WikiArticle.Companion.serializer();
    }
}
