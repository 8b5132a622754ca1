/*
 * Supplies the kotlinx KSerializer for IFrameWidgetResponse by returning
 * IFrameWidgetResponseSerializer.INSTANCE instead of building a new one.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.IFrameWidgetResponse;

import kotlinx.serialization.KSerializer;

public final class IFrameWidgetResponseCompanion {
    public final KSerializer<IFrameWidgetResponse> serializer() {
        return IFrameWidgetResponseSerializer.INSTANCE;
    }
}
