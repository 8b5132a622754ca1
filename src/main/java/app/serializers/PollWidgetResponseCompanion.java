/*
 * Hands out the shared PollWidgetResponseSerializer instance; every call returns the object in its
 * static INSTANCE field.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.PollWidgetResponse;

import kotlinx.serialization.KSerializer;

public final class PollWidgetResponseCompanion {
    public final KSerializer<PollWidgetResponse> serializer() {
        return PollWidgetResponseSerializer.INSTANCE;
    }
}
