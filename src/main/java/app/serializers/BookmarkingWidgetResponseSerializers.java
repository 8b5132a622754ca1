/*
 * Returns the BookmarkingWidgetResponseSerializer INSTANCE as a typed KSerializer, letting callers
 * decode or encode bookmarking widget responses.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.BookmarkingWidgetResponse;

import kotlinx.serialization.KSerializer;

public final class BookmarkingWidgetResponseSerializers {

    public final KSerializer<BookmarkingWidgetResponse> serializer() {
        return BookmarkingWidgetResponseSerializer.INSTANCE;
    }
}
