package app.share

import app.dates.DayRenderer
import app.di.ScopedComponent
import app.di.ServiceContainer
import app.di.ServiceModule2
import app.images.AvatarImageLoader
import app.messages.MessageRenderer
import app.messaging.AttachmentDaoWrapper
import channels.ChannelDaoWrapper
import di.FragmentComponentImpl
import feature.error.ErrorViewModel
import io.noties.markwon.Markwon
import io.reactivex.Scheduler
import javax.inject.Provider

// The DI graph's components and bindings under the names that ShareReceiverFactory reads them by
// (the share list's click handler and adapter are built from them).

/** The singleton component (app.di.ServiceContainer) above the fragment's component. */
val FragmentComponentImpl.singletonComponent: ServiceContainer get() = appComponent

/** The singleton component above the activity's component. */
val ScopedComponent.singletonComponent: ServiceContainer get() = parent

/** The activity-retained component of the activity. */
val ScopedComponent.retainedComponent: ServiceModule2 get() = module

/** The singleton component above the activity-retained one. */
val ServiceModule2.singletonComponent: ServiceContainer get() = parent

/** The channel rows' message previews: each call builds a renderer on the app's context. */
fun ScopedComponent.navigator(): MessageRenderer =
    MessageRenderer(parent.appContext.context, parent.contactMatcherProvider.get())

/** The channel store that the share handler loads a channel from (a fresh ChannelDaoWrapper a call). */
fun ServiceContainer.shareRepository(): ChannelDaoWrapper = createSyncMarkerStore()

/** The attachment store that the share handler ties uploads to channels in (a fresh one a call). */
fun ServiceContainer.channelRepository(): AttachmentDaoWrapper = createFileRepository()

/** The database scheduler (binding 41) that the share handler loads on. */
val ServiceContainer.schedulerProvider: Provider<Scheduler> get() = Provider { scheduler.get() as Scheduler }

/** The error handler (binding 43) that the share handler reports to. */
val ServiceContainer.errorReporterProvider: Provider<ErrorViewModel> get() = Provider { errorHandler.get() as ErrorViewModel }

/** The channel rows' avatar loader. */
val ServiceContainer.avatarLoaderProvider: Provider<AvatarImageLoader> get() = Provider { avatarImageLoaderProvider.get() as AvatarImageLoader }

/** The channel rows' Markdown renderer (binding 110). */
val ServiceContainer.markdownProvider: Provider<Markwon> get() = Provider { markwonProvider.get() as Markwon }

/** The channel rows' day renderer: each call builds one on the app's context. */
val ServiceContainer.dayRendererProvider: Provider<DayRenderer> get() = Provider { DayRenderer(appContext.context) }
