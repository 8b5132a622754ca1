/*
 * Supplies DownloadsWidgetResponse's KSerializer: serializer() hands back
 * DownloadsWidgetResponseSerializer.INSTANCE instead of creating a serializer each time it is
 * called.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.DownloadsWidgetResponse;

import kotlinx.serialization.KSerializer;

public final class DownloadsWidgetResponseCompanion {
    public final KSerializer<DownloadsWidgetResponse> serializer() {
        return DownloadsWidgetResponseSerializer.INSTANCE;
    }
}
