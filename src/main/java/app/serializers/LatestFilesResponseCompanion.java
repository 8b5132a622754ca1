/*
 * Returns the shared LatestFilesResponseSerializer instance; every call reads the same static
 * INSTANCE field, creating nothing.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.LatestFilesResponse;

import kotlinx.serialization.KSerializer;

public final class LatestFilesResponseCompanion {
    public final KSerializer<LatestFilesResponse> serializer() {
        return LatestFilesResponseSerializer.INSTANCE;
    }
}
