/*
 * Gets the KSerializer for LazyEntityType by delegating to LazyEntityType.Companion.serializer().
 */
package app.serializers;

import kotlinx.serialization.KSerializer;

public final class LazyEntityTypeCompanion {
    public final KSerializer<LazyEntityType> serializer() {
        return LazyEntityType.Companion.serializer();
    }
}
