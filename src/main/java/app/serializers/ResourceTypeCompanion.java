/*
 * Returns the KSerializer for LaunchpadLink, taken from LaunchpadLinkSerializer.INSTANCE.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;

public final class ResourceTypeCompanion {
    public final KSerializer<LaunchpadLink> serializer() {
        return LaunchpadLinkSerializer.INSTANCE;
    }
}
