/*
 * Builds the chat screen's attachment view model from the shared service container whenever the
 * view-model map asks for one. Every get() call constructs a new instance and passes the screen's
 * saved-state handle through, so the view model can read its own arguments.
 */
package app.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import javax.inject.Provider
import app.chat.AppPreferences
import app.chat2.AttachmentViewModel
import app.lifecycle2.FileHelper
import app.sync.AttachmentManager
import app.text.TimeRenderer
import io.reactivex.Scheduler
import java.io.File
import kotlin.coroutines.CoroutineContext

/**
 * The view-model map's provider of the chat screens' view model (ChannelActivity's `ChannelViewModel`,
 * [AttachmentViewModel]) from the app component's services: the channel comes from the screen's
 * "channelId" extra through [savedStateHandle]; a voice message is recorded into the app's cache.
 */
class ChannelViewModelProvider(
    private val container: ServiceContainer,
    private val savedStateHandle: SavedStateHandle
) : Provider<ViewModel> {
    /**
     * No instance is cached here, because each call reads the container's providers and factory
     * methods again. The provider results cast to concrete types throw ClassCastException if a
     * binding yields another type.
     */
    override fun get(): ViewModel {
        val context = container.appContext.context
        // Arguments are positional and must follow the view model's constructor order. The cache
        // directory path and the TimeRenderer both come from the application context read just
        // above.
        return AttachmentViewModel(
            context.cacheDir.path,
            container.appPreferencesProvider.get() as AppPreferences,
            container.mainThreadScheduler.get() as Scheduler,
            container.dbScheduler.get() as Scheduler,
            container.dbExecutor.get(),
            container.errorViewModelProvider.get(),
            container.uuidGeneratorProvider.get(),
            container.uploadManager.get(),
            container.attachmentManagerProvider.get() as AttachmentManager,
            container.createFileRepository(),
            TimeRenderer(context),
            container.contactMatcherProvider.get(),
            container.createMessageRepository(),
            container.createSyncMarkerStore(),
            container.createPostRepository(),
            container.coroutineCtx.get(),
            container.createPreferencesStore(),
            container.createSyncManager(),
            container.translationsRepositoryProvider.get(),
            container.dependency52.get() as FileHelper,
            container.analyticsTrackerProvider.get(),
            savedStateHandle,
        )
    }
}
