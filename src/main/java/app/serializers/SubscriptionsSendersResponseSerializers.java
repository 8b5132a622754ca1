/*
 * Returns SubscriptionsSendersResponseSerializer INSTANCE, typed as KSerializer, for encoding and
 * decoding SubscriptionsSendersResponse values.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.SubscriptionsSendersResponse;

import kotlinx.serialization.KSerializer;

public final class SubscriptionsSendersResponseSerializers {

    public final KSerializer<SubscriptionsSendersResponse> serializer() {
        return SubscriptionsSendersResponseSerializer.INSTANCE;
    }
}
