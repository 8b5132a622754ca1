/*
 * Returns DividerWidgetResponseSerializer INSTANCE typed as KSerializer for encoding and decoding
 * DividerWidgetResponse values.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.DividerWidgetResponse;

import kotlinx.serialization.KSerializer;

public final class DividerWidgetResponseSerializers {

    public final KSerializer<DividerWidgetResponse> serializer() {
        return DividerWidgetResponseSerializer.INSTANCE;
    }
}
