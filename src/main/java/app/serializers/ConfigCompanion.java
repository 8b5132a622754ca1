/*
 * Hands out Config's KSerializer by returning ConfigSerializer.INSTANCE from serializer(), so no
 * new serializer is built.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.Config;

import kotlinx.serialization.KSerializer;

public final class ConfigCompanion {
    public final KSerializer<Config> serializer() {
        return ConfigSerializer.INSTANCE;
    }
}
