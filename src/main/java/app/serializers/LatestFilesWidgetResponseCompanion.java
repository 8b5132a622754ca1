/*
 * Hands out the shared LatestFilesWidgetResponseSerializer instance; each call returns the object
 * held in its static INSTANCE field.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.LatestFilesWidgetResponse;

import kotlinx.serialization.KSerializer;

public final class LatestFilesWidgetResponseCompanion {
    public final KSerializer<LatestFilesWidgetResponse> serializer() {
        return LatestFilesWidgetResponseSerializer.INSTANCE;
    }
}
