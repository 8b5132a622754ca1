/*
 * Copies the session data held in the view model's preferences into the shared data store, which
 * must be a SessionStore or the cast throws.
 */
package app.flow

import session.SessionStore

class SsoSessionSaver(private val viewModel: SsoLoginViewModel) {
    suspend fun invokeSuspend() {
        val store = viewModel.sharedDataStore
        val prefs = viewModel.sharedPrefsStorage
        (store as SessionStore).saveSession(
            prefs.getDomain(),
            prefs.getAccessToken(),
            prefs.getCsrfToken(),
            prefs.getCookies(),
            prefs.getUserId(),
            prefs.isApiContext()
        )
    }
}
