/*
 * Posts form fields for one sender and app through the view model's repository. It writes a
 * SuccessState holding the result, or an ErrorResult, to submitState.
 */
package app.home.viewmodel

import app.model.request.FormAppPostRequest
import app.model3.ErrorResult
import app.model3.SuccessState
import app.repository.UserRepository

class SubmitFormFieldsAction(
    private val viewModel: FormAppViewModel2,
    private val senderId: String,
    private val appId: String,
    private val formFields: FormAppPostRequest
) {
    suspend fun run() {
        try {
            // If the repository is not a UserRepository, the cast throws, and the catch records
            // that as an ErrorResult.
            val repository = viewModel.formAppRepository as UserRepository
            val result = repository.apiService.submitFormFields(senderId, appId, formFields)
            viewModel.submitState.value = SuccessState(result)
        } catch (
            exception: Throwable
        ) {
            viewModel.submitState.value = ErrorResult(exception.message ?: "Failed to submit form fields")
        }
    }
}
