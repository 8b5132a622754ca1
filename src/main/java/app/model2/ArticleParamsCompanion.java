/*
 * Hands out ArticleParams' serializer: every call returns the ArticleParamsSerializer.INSTANCE
 * object.
 */
package app.model2;

import kotlinx.serialization.KSerializer;

public final class ArticleParamsCompanion {
    public final KSerializer<ArticleParams> serializer() {
        return ArticleParamsSerializer.INSTANCE;
    }
}
