/*
 * Supplies SenderItemResponseSerializer INSTANCE as the KSerializer for converting
 * SenderItemResponse values to and from serialized form.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.SenderItemResponse;

import kotlinx.serialization.KSerializer;

public final class SenderItemResponseSerializers {

    public final KSerializer<SenderItemResponse> serializer() {
        return SenderItemResponseSerializer.INSTANCE;
    }
}
