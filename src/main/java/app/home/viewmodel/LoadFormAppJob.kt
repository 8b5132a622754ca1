/*
 * Fetches the form app for appId and formId from the view model's repository and writes the
 * outcome into its sendState. The outcome is SuccessState with the response, or an ErrorResult
 * whose text falls back to a fixed message.
 */
package app.home.viewmodel

import app.model3.ErrorResult
import app.model3.SuccessState
import kotlinx.coroutines.flow.update

class LoadFormAppJob(
    private val viewModel: FormAppViewModel2,
    private val appId: String,
    private val formId: String,
) {
    suspend operator fun invoke() {
        val state = viewModel.sendState
        try {
            val response = viewModel.formAppRepository.fetchFormApp(appId, formId)
            state.update { SuccessState(response) }
        } catch (e: Exception) {
            state.update {
                ErrorResult(
                    e.message ?: "An error occurred while fetching Form app data",
                )
            }
        }
    }
}
