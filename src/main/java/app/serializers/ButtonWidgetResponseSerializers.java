/*
 * Hands back ButtonWidgetResponseSerializer INSTANCE as the KSerializer used for reading and
 * writing ButtonWidgetResponse values.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.ButtonWidgetResponse;

import kotlinx.serialization.KSerializer;

public final class ButtonWidgetResponseSerializers {

    public final KSerializer<ButtonWidgetResponse> serializer() {
        return ButtonWidgetResponseSerializer.INSTANCE;
    }
}
