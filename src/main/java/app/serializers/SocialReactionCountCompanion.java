/*
 * Supplies the kotlinx KSerializer for SocialReactionCount by returning
 * SocialReactionCountSerializer.INSTANCE instead of building a new one.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.SocialReactionCount;

import kotlinx.serialization.KSerializer;

public final class SocialReactionCountCompanion {
    public final KSerializer<SocialReactionCount> serializer() {
        return SocialReactionCountSerializer.INSTANCE;
    }
}
