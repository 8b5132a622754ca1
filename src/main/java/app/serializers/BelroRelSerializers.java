package app.serializers;

import com.quaranix.messenger.android.io.model.receive.BelroRel;

import kotlinx.serialization.KSerializer;

public final class BelroRelSerializers {
    public final KSerializer<BelroRel> serializer() {
        // Returns the single shared serializer for BelroRel.
        return BelroRelSerializer.INSTANCE;
    }
}
