/*
 * Hands out the shared LinkPreviewDataResponseSerializer instance; every call returns the object
 * in its static INSTANCE field.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.LinkPreviewDataResponse;

import kotlinx.serialization.KSerializer;

public final class LinkPreviewDataResponseCompanion {
    public final KSerializer<LinkPreviewDataResponse> serializer() {
        return LinkPreviewDataResponseSerializer.INSTANCE;
    }
}
