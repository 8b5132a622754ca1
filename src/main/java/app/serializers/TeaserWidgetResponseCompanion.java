/*
 * Hands out the shared TeaserWidgetResponseSerializer instance; every call returns the object held
 * in its static INSTANCE field.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.TeaserWidgetResponse;

import kotlinx.serialization.KSerializer;

public final class TeaserWidgetResponseCompanion {
    public final KSerializer<TeaserWidgetResponse> serializer() {
        return TeaserWidgetResponseSerializer.INSTANCE;
    }
}
