/*
 * Refreshes the logged-in user's profile from the me endpoint and writes it into shared
 * preferences. The request goes through the default retry helper. Fields are saved only when the
 * response succeeds and has a body. After saving, a forced password change is raised as an
 * exception. Every failure except cancellation goes to the owner's error handler.
 */
package app.sync

import app.util2.RetryDefaults as Defaults
import app.network.util.data
import app.network.util.status
import app.network.util.success
import com.quaranix.messenger.android.io.network.exceptions.HasToChangePasswordException
import java.util.Collections
import java.util.concurrent.CancellationException

class ContactSyncCoroutine2(
    private val owner: PermissionManager
) {

    suspend fun invokeSuspend() {
        val sharedPrefs = owner.sharedPrefs
        if (!sharedPrefs.isLoggedIn()) return
        try {
            val response = Defaults.retryDefault({
                // fetch the me endpoint to get permissions
                PermissionsUpdateCoroutine(owner).invokeSuspend()
            }, 14)
            if (response.status.success) {
                val data = response.data
                if (data != null) {
                    sharedPrefs.setUserId(data.id)

                    // Any value other than exactly ACCEPTED flags the terms as still to be agreed.
                    val hasAgreeTerms = data.termsAcceptance != "ACCEPTED"
                    sharedPrefs.setHasToAgreeTerms(hasAgreeTerms)

                    val key = "key_content_language"
                    val contentLanguage = data.language
                    val wrapper = sharedPrefs.preferences
                    wrapper.getString(key, "").set(contentLanguage)

                    // A missing tenant is stored as an empty string, whereas a missing slug below
                    // deletes its key.
                    val tenant = data.tenant ?: ""
                    wrapper.getString("key_tenant", "").set(tenant)

                    // save global permissions
                    val globalPermissions = data.globalPermissions
                    val globalPermissionSet = globalPermissions.toSet()

                    val emptySet = Collections.emptySet<String>()
                    wrapper.getStringSet("global_permissions", emptySet).set(globalPermissionSet)

                    // save if the user has to change his password
                    val temporaryPassword = data.temporaryPassword
                    // Comparing with true turns a null flag into false.
                    val enforcePasswordChange = temporaryPassword == true
                    val wrapper1 = wrapper.getBoolean("enforce_password_change", false)
                    wrapper1.set(enforcePasswordChange)

                    // A null slug removes the key, so no earlier slug remains.
                    if (data.slug == null) {
                        val key1 = wrapper.getString("slug", "")
                        key1.delete()
                    } else {
                        val value1 = data.slug
                        val key2 = wrapper.getString("slug", "")
                        key2.set(value1)
                    }

                    // This reads the flag that was just saved. It throws for a non-SSO login, or
                    // for an SSO login when Keycloak is enabled.
                    if (sharedPrefs.isPasswordChangeEnforced() && (!sharedPrefs.isSsoLogin() || sharedPrefs.isKeycloakEnabled())) {
                        throw HasToChangePasswordException()
                    }
                }
            }
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation is not swallowed by the generic handler
            // below.
            throw e
        } catch (e: Throwable) {
            owner.errorHandler.handleError(e)
        }
    }
}
