package app.serializers;

import com.quaranix.messenger.android.io.model.receive.BelroRelParams;

import kotlinx.serialization.KSerializer;

public final class BelroRelParamsSerializers {

    public final KSerializer<BelroRelParams> serializer() {
        // Returns the single shared serializer for BelroRelParams.
        return BelroRelParamsSerializer.INSTANCE;
    }
}
