/*
 * Hands out the shared ThumbNailSerializer object for ThumbNail values.
 */
package app.model2;

import kotlinx.serialization.KSerializer;

public final class ThumbNailCompanion {
    public final KSerializer<ThumbNail> serializer() {
        return ThumbNailSerializer.INSTANCE;
    }
}
