/*
 * Supplies the kotlinx KSerializer for TextWidgetResponse by returning the object held in
 * TextWidgetResponseSerializer.INSTANCE.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.TextWidgetResponse;

import kotlinx.serialization.KSerializer;

public final class TextWidgetResponseCompanion {
    public final KSerializer<TextWidgetResponse> serializer() {
        return TextWidgetResponseSerializer.INSTANCE;
    }
}
