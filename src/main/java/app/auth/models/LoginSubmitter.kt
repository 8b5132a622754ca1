/*
 * Reads domain, tokens, cookies, user id and the API-context flag from the view model's
 * preferences and hands them to saveSession in one suspending call.
 */
package app.auth.models

class LoginSubmitter(private val viewModel: LoginViewModel) {

    suspend operator fun invoke() {
        val prefs = viewModel.sharedPrefsStorage
        viewModel.sharedDataStore.saveSession(
            prefs.getDomain(),
            prefs.getAccessToken(),
            prefs.getCsrfToken(),
            prefs.getCookies(),
            prefs.getUserId(),
            prefs.isApiContext(),
        )
    }
}
