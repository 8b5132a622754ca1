/*
 * Returns ContextSerializer INSTANCE as the KSerializer for the Context type imported from the
 * receive model package.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.Context;

import kotlinx.serialization.KSerializer;

public final class ContextSerializers {

    public final KSerializer<Context> serializer() {
        return ContextSerializer.INSTANCE;
    }
}
