/*
 * Exposes the CommunityItemResponse serializer by returning the INSTANCE field of
 * CommunityItemResponseSerializer.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.CommunityItemResponse;

import kotlinx.serialization.KSerializer;

public final class CommunityItemResponseCompanion {
    public final KSerializer<CommunityItemResponse> serializer() {
        return CommunityItemResponseSerializer.INSTANCE;
    }
}
