/*
 * Supplies the kotlinx KSerializer for LaunchpadCategoriesResponse by returning
 * LaunchpadCategoriesResponseSerializer.INSTANCE. No serializer is constructed on each call.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.LaunchpadCategoriesResponse;

import kotlinx.serialization.KSerializer;

public final class LaunchpadCategoriesResponseCompanion {
    public final KSerializer<LaunchpadCategoriesResponse> serializer() {
        return LaunchpadCategoriesResponseSerializer.INSTANCE;
    }
}
