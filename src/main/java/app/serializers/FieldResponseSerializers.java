/*
 * Provides FieldResponseSerializer INSTANCE as the KSerializer through which FieldResponse values
 * are encoded and decoded.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.FieldResponse;

import kotlinx.serialization.KSerializer;

public final class FieldResponseSerializers {

    public final KSerializer<FieldResponse> serializer() {
        return FieldResponseSerializer.INSTANCE;
    }
}
