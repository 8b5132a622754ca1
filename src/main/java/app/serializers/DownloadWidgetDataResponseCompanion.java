/*
 * Gives DownloadWidgetDataResponse its kotlinx.serialization KSerializer: serializer() returns
 * DownloadWidgetDataResponseSerializer.INSTANCE and constructs no new serializer on any call.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.DownloadWidgetDataResponse;

import kotlinx.serialization.KSerializer;

public final class DownloadWidgetDataResponseCompanion {
    public final KSerializer<DownloadWidgetDataResponse> serializer() {
        return DownloadWidgetDataResponseSerializer.INSTANCE;
    }
}
