/*
 * Fetches the onboarding Keycloak features and stores whether mobile is enabled under
 * key_keycloak_enabled. An unsuccessful response or any thrown Exception stores false. A
 * successful response with a null body leaves the stored value unchanged.
 */
package app.sync

import app.coroutines.runApiCall
import app.extensions.orFalse

internal class KeycloakFlagRunner(
        private val owner: PermissionManager
) {

    suspend fun run() {
        try {
            runApiCall({
                val result = owner.onboardApiService.getKeycloakFeatures()
                if (result.isSuccessful) {
                    result.body()?.let {
                        val isEnabled = it.mobile.orFalse()
                        owner.sharedPrefs.preferences.getBoolean("key_keycloak_enabled", false).set(isEnabled)
                    }
                } else {
                    owner.sharedPrefs.preferences.getBoolean("key_keycloak_enabled", false).set(false)
                }
            })
        } catch (exception: Exception) {
            owner.sharedPrefs.preferences.getBoolean("key_keycloak_enabled", false).set(false)
        }
    }
}
