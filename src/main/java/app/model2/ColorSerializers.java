package app.model2;

import kotlinx.serialization.KSerializer;

public final class ColorSerializers {
    public final KSerializer<PraiseData> serializer() {
        // Hands out the one shared serializer for PraiseData values.
        return PraiseDataSerializer.INSTANCE;
    }
}
