/*
 * Returns TrendingArticleResponseSerializer INSTANCE as the KSerializer for reading and writing
 * TrendingArticleResponse values.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.TrendingArticleResponse;

import kotlinx.serialization.KSerializer;

public final class TrendingArticleResponseSerializers {

    public final KSerializer<TrendingArticleResponse> serializer() {
        return TrendingArticleResponseSerializer.INSTANCE;
    }
}
