package app.model2;

import kotlinx.serialization.KSerializer;

/**
 * Hands out the one shared serializer for TeaserMediaItem values.
 */
public final class TeaserSerializers {
    public final KSerializer<TeaserMedia> serializer() {
        return TeaserMediaSerializer.INSTANCE;
    }
}
