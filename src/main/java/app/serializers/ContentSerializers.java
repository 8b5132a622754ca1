/*
 * Returns ContentSerializer INSTANCE, the KSerializer through which Content values are encoded and
 * decoded.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.Content;

import kotlinx.serialization.KSerializer;

public final class ContentSerializers {

    public final KSerializer<Content> serializer() {
        return ContentSerializer.INSTANCE;
    }
}
