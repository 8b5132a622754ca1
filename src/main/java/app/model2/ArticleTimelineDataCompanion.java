/*
 * Hands out ArticleTimelineData's serializer: every call returns the
 * ArticleTimelineDataSerializer.INSTANCE object.
 */
package app.model2;

import kotlinx.serialization.KSerializer;

public final class ArticleTimelineDataCompanion {
    public final KSerializer<ArticleTimelineData> serializer() {
        return ArticleTimelineDataSerializer.INSTANCE;
    }
}
