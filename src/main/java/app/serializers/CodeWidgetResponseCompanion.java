/*
 * Supplies the kotlinx KSerializer for CodeWidgetResponse by returning the object held in
 * CodeWidgetResponseSerializer.INSTANCE.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.CodeWidgetResponse;

import kotlinx.serialization.KSerializer;

public final class CodeWidgetResponseCompanion {
    public final KSerializer<CodeWidgetResponse> serializer() {
        return CodeWidgetResponseSerializer.INSTANCE;
    }
}
