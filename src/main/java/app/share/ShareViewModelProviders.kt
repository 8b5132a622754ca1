package app.share

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import analytics.CacheListener
import app.callbacks.ChannelListViewModel
import app.di.ServiceContainer
import app.lifecycle2.UuidGenerator
import app.sync.UploadManager
import app.util.UriHelper
import com.quaranix.messenger.android.io.persistence.CoyoDatabase
import io.reactivex.Scheduler
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext

/**
 * The share receiver's view model as the view-model component's map provides it (Hilt's view-model
 * factory): the attachment store and the uploads of the singleton component, run on the database
 * dispatcher (binding 40).
 */
class ShareReceiverViewModelProvider(private val container: ServiceContainer) : Provider<ViewModel> {
    override fun get(): ViewModel = ShareReceiverViewModel(
        container.createFileRepository(),
        container.coroutineCtx.get() as CoroutineContext,
        container.uploadManager.get() as UploadManager,
        container.uuidGenerator.get() as UuidGenerator,
        UriHelper(),
        container.appContext.context.contentResolver,
    )
}

/**
 * The channel list's view model (the chat list and the share receiver's list) as the view-model
 * component's map provides it: the channel DAOs of the database, the main-thread scheduler
 * (binding 9) and the view model's saved state.
 */
class ChannelListViewModelProvider(
    private val container: ServiceContainer,
    private val savedStateHandle: SavedStateHandle,
) : Provider<ViewModel> {
    override fun get(): ViewModel {
        val database = container.database.get() as CoyoDatabase
        return ChannelListViewModel(
            container.taskSchedulerProvider.get() as Scheduler,
            container.createChannelsRepository(),
            container.errorViewModel.get(),
            container.appPreferences.get(),
            database.channelDao2(),
            database.unreadCountDao(),
            container.translationsRepositoryProvider.get() as CacheListener,
            savedStateHandle,
        )
    }
}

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
