/*
 * Returns the serializer supplied by BlogNewsFeedResponse's companion object instead of a
 * standalone serializer singleton.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.BlogNewsFeedResponse;

import kotlinx.serialization.KSerializer;

public final class BlogNewsFeedResponseSerializers {

    public final KSerializer<BlogNewsFeedResponse> serializer() {
        return BlogNewsFeedResponse.Companion.serializer();
    }
}
