/*
 * Hands out the shared PraiseDataSerializer object for PraiseData values.
 */
package app.model2;

import kotlinx.serialization.KSerializer;

public final class PraiseDataCompanion {
    public final KSerializer<PraiseData> serializer() {
        return PraiseDataSerializer.INSTANCE;
    }
}
