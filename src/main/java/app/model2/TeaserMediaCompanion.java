package app.model2;

import kotlinx.serialization.KSerializer;

/**
 * Hands out the one shared serializer for TeaserMedia values.
 */
public final class TeaserMediaCompanion {
    public final KSerializer<TeaserMedia> serializer() {
        return TeaserMediaSerializer.INSTANCE;
    }
}
