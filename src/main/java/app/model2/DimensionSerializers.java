/*
 * Exposes Dimension's serializer() accessor, returning the single DimensionSerializer instance.
 */
package app.model2;

import kotlinx.serialization.KSerializer;

public final class DimensionSerializers {
    public final KSerializer<Dimension> serializer() {
        return DimensionSerializer.INSTANCE;
    }
}
