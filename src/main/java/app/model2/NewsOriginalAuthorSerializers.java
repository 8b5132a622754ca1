/*
 * Supplies the serializer() accessor for NewsOriginalAuthor, returning the shared
 * NewsOriginalAuthorSerializer instance rather than one taken from the model class.
 */
package app.model2;

import com.quaranix.messenger.android.io.persistence.data.NewsOriginalAuthor;

import kotlinx.serialization.KSerializer;

public final class NewsOriginalAuthorSerializers {
    public final KSerializer<NewsOriginalAuthor> serializer() {
        return NewsOriginalAuthorSerializer.INSTANCE;
    }
}
