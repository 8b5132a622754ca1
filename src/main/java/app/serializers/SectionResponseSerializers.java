/*
 * Fetches the SectionResponse serializer through its companion object rather than a separate
 * INSTANCE field.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.SectionResponse;

import kotlinx.serialization.KSerializer;

public final class SectionResponseSerializers {

    public final KSerializer<SectionResponse> serializer() {
        return SectionResponse.Companion.serializer();
    }
}
