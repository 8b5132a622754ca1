/*
 * Type of FocalPoint.Companion, offering the serializer() accessor for FocalPoint values.
 */
package app.model2;

import kotlinx.serialization.KSerializer;

public final class FocalPointSerializers {
    public final KSerializer<FocalPoint> serializer() {
        return FocalPoint.Companion.serializer();
    }
}
