/*
 * Sends the chosen language for the stored user id to the API and, on a successful response, asks
 * the invalidation tracker to refresh.
 */
package app.settings.language

import com.quaranix.messenger.android.io.model.send.UserLanguageRequest

class UpdateUserLanguageJob(private val viewModel: LanguageViewModel, private val language: String) {

    suspend fun run() {
        try {
            val updateUsersLanguageRequest = UserLanguageRequest(language)
            val userId = viewModel.settingsRepository.sharedPrefsStorage.getUserId()
            val response = viewModel.settingsRepository.api.updateUsersLanguage(userId, updateUsersLanguageRequest)
            // An unsuccessful response is neither reported nor retried; only thrown exceptions
            // reach the error handler.
            if (response.isSuccessful) {
                viewModel.invalidationTracker.trackRefresh()
            }
        } catch (t: Exception) {
            viewModel.errorHandler.handleError(t)
        }
    }

}
