/*
 * Gives callers the BookmarkContentSerializer INSTANCE for converting BookmarkContent to and from
 * serialized form.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.BookmarkContent;

import kotlinx.serialization.KSerializer;

public final class BookmarkContentSerializers {

    public final KSerializer<BookmarkContent> serializer() {
        return BookmarkContentSerializer.INSTANCE;
    }
}
