/*
 * Exposes the single shared INSTANCE serializer so callers can encode and decode BlogItemResponse
 * values.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.BlogItemResponse;

import kotlinx.serialization.KSerializer;

public final class BlogItemResponseSerializers {

    public final KSerializer<BlogItemResponse> serializer() {
        return BlogItemResponseSerializer.INSTANCE;
    }
}
