/*
 * Returns SegmentsItemResponseSerializer INSTANCE as the KSerializer for encoding and decoding
 * SegmentsItemResponse values.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.SegmentsItemResponse;

import kotlinx.serialization.KSerializer;

public final class SegmentsItemResponseSerializers {

    public final KSerializer<SegmentsItemResponse> serializer() {
        return SegmentsItemResponseSerializer.INSTANCE;
    }
}
