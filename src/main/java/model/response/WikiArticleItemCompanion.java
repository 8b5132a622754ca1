/*
 * Companion accessor returning the shared WikiArticleItemSerializer for WikiArticleItem.
 */
package model.response;

import kotlinx.serialization.KSerializer;

public final class WikiArticleItemCompanion {

    public final KSerializer<WikiArticleItem> serializer() {
        return WikiArticleItemSerializer.INSTANCE;
    }
}
