/*
 * Obtains the BookmarkResponse serializer through the model's companion object rather than a
 * separate serializer singleton.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.BookmarkResponse;

import kotlinx.serialization.KSerializer;

public final class BookmarkResponseSerializers {

    public final KSerializer<BookmarkResponse> serializer() {
        return BookmarkResponse.Companion.serializer();
    }
}
