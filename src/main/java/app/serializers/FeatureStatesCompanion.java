/*
 * Supplies FeatureStates' KSerializer for kotlinx.serialization by returning
 * FeatureStatesSerializer.INSTANCE from serializer(), so nothing is constructed.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.FeatureStates;

import kotlinx.serialization.KSerializer;

public final class FeatureStatesCompanion {
    public final KSerializer<FeatureStates> serializer() {
        return FeatureStatesSerializer.INSTANCE;
    }
}
