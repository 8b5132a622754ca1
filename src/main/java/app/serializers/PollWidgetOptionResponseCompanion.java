/*
 * Returns the shared PollWidgetOptionResponseSerializer instance; each call reads its static
 * INSTANCE field and builds nothing new.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.PollWidgetOptionResponse;

import kotlinx.serialization.KSerializer;

public final class PollWidgetOptionResponseCompanion {
    public final KSerializer<PollWidgetOptionResponse> serializer() {
        return PollWidgetOptionResponseSerializer.INSTANCE;
    }
}
