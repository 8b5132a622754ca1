/*
 * Supplies the kotlinx KSerializer for SocialReaction by returning the object held in
 * SocialReactionSerializer.INSTANCE.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.SocialReaction;

import kotlinx.serialization.KSerializer;

public final class SocialReactionCompanion {
    public final KSerializer<SocialReaction> serializer() {
        return SocialReactionSerializer.INSTANCE;
    }
}
