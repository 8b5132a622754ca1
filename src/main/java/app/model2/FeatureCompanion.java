/*
 * Supplies the serializer of the persistence data package's Feature type; every call returns
 * FeatureSerializer.INSTANCE.
 */
package app.model2;

import kotlinx.serialization.KSerializer;

public final class FeatureCompanion {
    public final KSerializer<com.quaranix.messenger.android.io.persistence.data.Feature> serializer() {
        return FeatureSerializer.INSTANCE;
    }
}
