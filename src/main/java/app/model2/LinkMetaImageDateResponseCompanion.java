/*
 * Supplies the serializer of LinkMetaImageDateResponse values; every call returns
 * LinkMetaImageDateResponseSerializer.INSTANCE.
 */
package app.model2;

import kotlinx.serialization.KSerializer;

public final class LinkMetaImageDateResponseCompanion {
    public final KSerializer<LinkMetaImageDateResponse> serializer() {
        return LinkMetaImageDateResponseSerializer.INSTANCE;
    }
}
