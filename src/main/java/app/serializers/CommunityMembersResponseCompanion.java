/*
 * Gives callers the CommunityMembersResponseSerializer singleton, so each call yields the same
 * serializer object.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.CommunityMembersResponse;

import kotlinx.serialization.KSerializer;

/**
 * Returns the one static CommunityMembersResponse serializer instance.
 */
public final class CommunityMembersResponseCompanion {
    public final KSerializer<CommunityMembersResponse> serializer() {
        return CommunityMembersResponseSerializer.INSTANCE;
    }
}
