/*
 * Returns the shared PageableResponseSerializer instance; each call reads its static INSTANCE
 * field, creating no new serializer.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.PageableResponse;

import kotlinx.serialization.KSerializer;

public final class PageableResponseCompanion {
    public final KSerializer<PageableResponse> serializer() {
        return PageableResponseSerializer.INSTANCE;
    }
}
