/*
 * Delegates to BlogArticleItem's own companion, so both accessors give the same serializer.
 */
package model.response;

import kotlinx.serialization.KSerializer;

public final class BlogArticleItemCompanion {

    public final KSerializer<BlogArticleItem> serializer() {
        return BlogArticleItem.Companion.serializer();
    }
}
