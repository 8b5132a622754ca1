package app.di

import androidx.lifecycle.SavedStateHandle
import app.chat.AppPreferences
import app.chat2.AttachmentViewModel
import app.lifecycle2.FileHelper
import app.sync.AttachmentManager
import app.text.TimeRenderer
import io.reactivex.Scheduler
import java.io.File
import kotlin.coroutines.CoroutineContext

/**
 * The chat screens' view model (ChannelActivity's `ChannelViewModel`, app.chat2.AttachmentViewModel)
 * from the app's singletons, for the Hilt view-model map: the channel comes from the screen's
 * "channelId" extra in [savedStateHandle]; a voice message is recorded into the app's cache.
 */
object ChannelViewModelProvider {
    @JvmStatic
    fun create(container: ServiceContainer, savedStateHandle: SavedStateHandle): AttachmentViewModel {
        val context = container.appContext.context
        return AttachmentViewModel(
            File(context.cacheDir, "voice_message.m4a").path,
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
