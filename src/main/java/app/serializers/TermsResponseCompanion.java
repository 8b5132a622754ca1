/*
 * Supplies the kotlinx KSerializer for TermsResponse by returning the object held in
 * TermsResponseSerializer.INSTANCE.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.TermsResponse;

import kotlinx.serialization.KSerializer;

public final class TermsResponseCompanion {
    public final KSerializer<TermsResponse> serializer() {
        return TermsResponseSerializer.INSTANCE;
    }
}
