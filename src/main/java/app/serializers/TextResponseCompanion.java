/*
 * Supplies the kotlinx KSerializer for TextResponse by returning the object held in
 * TextResponseSerializer.INSTANCE.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.TextResponse;

import kotlinx.serialization.KSerializer;

public final class TextResponseCompanion {
    public final KSerializer<TextResponse> serializer() {
        return TextResponseSerializer.INSTANCE;
    }
}
