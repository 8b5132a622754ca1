/*
 * Gives access to the SubscriptionInfoResponse serializer by returning the INSTANCE field of
 * SubscriptionInfoResponseSerializer, typed as a KSerializer.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.SubscriptionInfoResponse;

import kotlinx.serialization.KSerializer;

public final class SubscriptionInfoResponseSerializer2 {
    public final KSerializer<SubscriptionInfoResponse> serializer() {
        return SubscriptionInfoResponseSerializer.INSTANCE;
    }
}
