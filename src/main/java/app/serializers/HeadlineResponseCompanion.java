/*
 * Gives HeadlineResponse its KSerializer: serializer() returns
 * HeadlineResponseSerializer.INSTANCE, which is distinct from the headline widget response's
 * serializer.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.HeadlineResponse;

import kotlinx.serialization.KSerializer;

public final class HeadlineResponseCompanion {
    public final KSerializer<HeadlineResponse> serializer() {
        return HeadlineResponseSerializer.INSTANCE;
    }
}
