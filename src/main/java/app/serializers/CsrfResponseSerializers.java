/*
 * Supplies CsrfResponseSerializer INSTANCE as the KSerializer for CsrfResponse, with no per-call
 * construction or state.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.CsrfResponse;

import kotlinx.serialization.KSerializer;

public final class CsrfResponseSerializers {

    public final KSerializer<CsrfResponse> serializer() {
        return CsrfResponseSerializer.INSTANCE;
    }
}
