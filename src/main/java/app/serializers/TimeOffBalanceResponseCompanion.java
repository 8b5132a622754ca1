/*
 * Supplies the kotlinx KSerializer for TimeOffBalanceResponse by returning
 * TimeOffBalanceResponseSerializer.INSTANCE instead of building a new one.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.TimeOffBalanceResponse;

import kotlinx.serialization.KSerializer;

public final class TimeOffBalanceResponseCompanion {
    public final KSerializer<TimeOffBalanceResponse> serializer() {
        return TimeOffBalanceResponseSerializer.INSTANCE;
    }
}
