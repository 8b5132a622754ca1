/*
 * Supplies the KSerializer for HRIntegrationStatusResponse: serializer() returns
 * HRIntegrationStatusResponseSerializer.INSTANCE and constructs no new serializer on each call.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.HRIntegrationStatusResponse;

import kotlinx.serialization.KSerializer;

public final class HRIntegrationStatusResponseCompanion {
    public final KSerializer<HRIntegrationStatusResponse> serializer() {
        return HRIntegrationStatusResponseSerializer.INSTANCE;
    }
}
