package app.onboarding

import com.quaranix.messenger.android.io.model.receive.AuthProvider

/** Receives the tap on a sign-in provider's button of the login screen; the login fragment implements it. */
interface AppInfo {
    fun onAuthProviderClick(authProvider: AuthProvider)
}
