/*
 * Returns the shared SubscriptionsResponseSerializer instance for SubscriptionsResponse; each call
 * reads the same static INSTANCE field.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.SubscriptionsResponse;

import kotlinx.serialization.KSerializer;

public final class SubscriptionsResponseCompanion {
    public final KSerializer<SubscriptionsResponse> serializer() {
        return SubscriptionsResponseSerializer.INSTANCE;
    }
}
