/*
 * Provides AppNavigation's KSerializer: each serializer() call returns
 * AppNavigationSerializer.INSTANCE, so no serializer is built per call.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.AppNavigation;

import kotlinx.serialization.KSerializer;

public final class AppNavigationCompanion {
    public final KSerializer<AppNavigation> serializer() {
        return AppNavigationSerializer.INSTANCE;
    }
}
