/*
 * Reads the stored custom kudos categories and hands only the active ones to onResult, or null
 * when nothing is stored or no category list exists.
 */
package app.home.viewmodel

import app.kudos.KudosActionHandler

class FetchAndFilterJob(
    private val viewModel: KudosViewModel,
    private val onResult: KudosActionHandler,
) {
    suspend operator fun invoke() {
        val cached =
            viewModel.kudosCategoriesUseCase.dataStore.getCustomKudosCategories()
        val result = cached?.categories?.filter { it.active }
        onResult(result)
    }
}
