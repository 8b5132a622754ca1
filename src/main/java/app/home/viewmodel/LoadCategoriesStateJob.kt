/*
 * Fetches kudos categories through the view model's post repository and publishes them to
 * categoriesState as SuccessState, or as an ErrorResult with the exception message. It never sets
 * LoadingState itself.
 */
package app.home.viewmodel

import app.model3.ErrorResult
import app.model3.SuccessState
import kotlinx.coroutines.flow.update

class LoadCategoriesStateJob(private val viewModel: KudosViewModel) {
    suspend operator fun invoke() {
        val state = viewModel.categoriesState
        try {
            val response = viewModel.kudosCategoriesUseCase.postRepository.fetchKudosCategories()
            state.update { SuccessState(response) }
        } catch (e: Exception) {
            state.update { ErrorResult(e.message ?: "An error occurred") }
        }
    }
}
