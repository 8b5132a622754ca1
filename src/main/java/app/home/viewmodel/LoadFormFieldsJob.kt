/*
 * Fetches the fields of the form identified by appId and formId and writes them to the view
 * model's fetchState as SuccessState. On failure it writes an ErrorResult carrying the exception
 * message or a fixed fallback. Each call replaces the earlier state rather than merging with it.
 */
package app.home.viewmodel

import app.model3.ErrorResult
import app.model3.SuccessState
import kotlinx.coroutines.flow.update

class LoadFormFieldsJob(
    private val viewModel: FormAppViewModel2,
    private val appId: String,
    private val formId: String,
) {
    suspend operator fun invoke() {
        val state = viewModel.fetchState
        try {
            val response = viewModel.formAppRepository.fetchFormFields(appId, formId)
            state.update { SuccessState(response) }
        } catch (e: Exception) {
            state.update {
                ErrorResult(
                    e.message ?: "An error occurred while fetching the fields in the Form app",
                )
            }
        }
    }
}
