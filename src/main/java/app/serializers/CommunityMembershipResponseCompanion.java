/*
 * Supplies the KSerializer for CommunityMembershipResponse: serializer() returns
 * CommunityMembershipResponseSerializer.INSTANCE, so encoding and decoding go through that
 * instance, not a new one.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.CommunityMembershipResponse;

import kotlinx.serialization.KSerializer;

public final class CommunityMembershipResponseCompanion {
    public final KSerializer<CommunityMembershipResponse> serializer() {
        return CommunityMembershipResponseSerializer.INSTANCE;
    }
}
