package app.share

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.di.ServiceContainer
import app.lifecycle2.UuidGenerator
import app.sync.UploadManager
import javax.inject.Provider

/**
 * The share-item screen's view model (ShareItemActivity: a timeline item shared to recipients) as the view-model
 * component's map provides it, with the view model's saved state (the item's id and type).
 */
class ShareItemViewModelProvider(
    private val container: ServiceContainer,
    private val savedStateHandle: SavedStateHandle,
) : Provider<ViewModel> {
    override fun get(): ViewModel {
        val context = container.coroutineContextProvider.get()
        return app.shareitem.ShareViewModel(
            context,
            container.appPreferences.get(),
            app.kudos.RecipientRepository(container.coyoApiInterface.get()),
            app.content2.TimeOffRepository(container.imageUrlFormatter.get(), context, container.coyoApiInterface.get()),
            container.createPostRepository(),
            savedStateHandle,
            container.createFileRepository(),
            container.uuidGenerator.get() as UuidGenerator,
            container.uploadManager.get() as UploadManager,
            container.translationsRepositoryProvider.get(),
            container.fileHelper.get() as app.lifecycle2.FileHelper,
        )
    }
}
