/*
 * Companion accessor returning the shared SubscriptionInfoResponseSerializer for
 * SubscriptionInfoResponse2 values.
 */
package model.response;

import kotlinx.serialization.KSerializer;

public final class SubscriptionInfoResponseCompanion {

    public final KSerializer<SubscriptionInfoResponse2> serializer() {
        return SubscriptionInfoResponseSerializer.INSTANCE;
    }
}
