/*
 * Suspending callable that clears the stored session through the view model's shared data store.
 */
package app.auth.models

class SessionLoader(private val viewModel: LoginViewModel) {

    operator suspend fun invoke() {
        viewModel.sharedDataStore.clearSession()
    }
}
