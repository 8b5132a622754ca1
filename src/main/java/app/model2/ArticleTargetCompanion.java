/*
 * Hands out ArticleTarget's serializer: every call returns the ArticleTargetSerializer.INSTANCE
 * object.
 */
package app.model2;

import kotlinx.serialization.KSerializer;

public final class ArticleTargetCompanion {
    public final KSerializer<ArticleTarget> serializer() {
        return ArticleTargetSerializer.INSTANCE;
    }
}
