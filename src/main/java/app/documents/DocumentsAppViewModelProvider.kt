package app.documents

import analytics.ApiHolder
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.di.ServiceContainer
import javax.inject.Provider

/**
 * The view-model map's provider of [DocumentsAppViewModel] (the view-model component's entry for the
 * documents screen): the files of a folder from the app component's services, and the screen's
 * arguments (sender, folder and its name) through [savedStateHandle].
 */
class DocumentsAppViewModelProvider(
    private val container: ServiceContainer,
    private val savedStateHandle: SavedStateHandle
) : Provider<ViewModel> {
    override fun get(): ViewModel = DocumentsAppViewModel(
        ApiHolder(container.coyoApiInterface.get(), container.memoryDatabase.get(), container.errorViewModel.get()),
        container.dispatcher.get(),
        container.commentsViewModel.get(),
        savedStateHandle
    )
}
