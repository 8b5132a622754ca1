/*
 * Returns the shared ProviderSerializer instance for the Provider type from the weblogin package.
 */
package app.auth.models;

import com.quaranix.messenger.android.feature.onboard.weblogin.Provider;

import kotlinx.serialization.KSerializer;

public final class ProviderCompanion {
    public final KSerializer<Provider> serializer() {
        return ProviderSerializer.INSTANCE;
    }
}
