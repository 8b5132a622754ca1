/*
 * Companion accessor returning the shared LinkPreviewResponseSerializer for LinkPreviewResponse2.
 */
package model.response;

import kotlinx.serialization.KSerializer;

public final class LinkPreviewResponseCompanion {

    public final KSerializer<LinkPreviewResponse2> serializer() {
        return LinkPreviewResponseSerializer.INSTANCE;
    }
}
