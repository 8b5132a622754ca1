/*
 * Returns the shared TargetParamsSerializer, which serializes Params values.
 */
package model.response;

import kotlinx.serialization.KSerializer;

public final class SlugParamsCompanion {

    public final KSerializer<Params> serializer() {
        return TargetParamsSerializer.INSTANCE;
    }
}
