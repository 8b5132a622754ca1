/*
 * Returns the LinkIcon serializer held in LinkIconSerializer.INSTANCE.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;

public final class LinkIconCompanion {
    public final KSerializer<LinkIcon> serializer() {
        return LinkIconSerializer.INSTANCE;
    }
}
