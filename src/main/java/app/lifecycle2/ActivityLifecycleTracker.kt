/*
 * Keeps background connections, sync and an analytics session in step with whether the app has
 * activities in the foreground. Each callback runs the AppInfo super method, then compares the
 * inherited resumed/paused and started/stopped counters. A pause that leaves nothing resumed
 * schedules a delayed release, which a later resume cancels. Starts and stops open and close the
 * analytics session but skip configuration changes.
 */
package app.lifecycle2

import android.app.Activity
import app.chat.AppPreferences
import app.lifecycle2.TextHolder as IdHolder
import app.lifecycle2.UuidGenerator as ChatAction
import app.chat2.ChannelChatActivity
import app.di.MediaPlaybackConnection
import app.di.WebSocketServiceConnection
import app.model2.ChannelRegistry
import app.sync.ModelSyncer
import app.sync.UploadManager
import analytics.TimeTrackingRepository
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

class ActivityLifecycleTracker @Inject constructor(
    private val serviceStarter: WebSocketServiceConnection,
    private val scheduler: Scheduler,
    private val activeChannel: IdHolder,
    private val modelSyncer: ModelSyncer,
    private val fileUploader: UploadManager,
    private val sharedPrefsStorage: AppPreferences,
    private val timeTrackingRepository: TimeTrackingRepository,
    private val uniqueable: ChatAction,
    private val mediaPlaybackServiceStarter: MediaPlaybackConnection
) : AppInfo() {

    /**
     * Set from the last stopped activity and read by the next start, so a rotation's stop and
     * restart neither ends nor begins a session.
     */
    private var changingConfigurations = false

    /**
     * Holds the pending release timer; it starts out already disposed, so the first resume starts
     * syncing.
     */
    private var subscription: Disposable = Disposables.disposed()

    override fun onActivityPaused(activity: Activity) {
        super.onActivityPaused(activity)
        if (activity is ChannelChatActivity) {
            activeChannel.id = ChannelRegistry.empty().id
        }
        // Another activity is still resumed, so nothing is released.
        if (resumedCount.get() > pausedCount.get()) {
            return
        }
        // No activity is resumed anymore: release the background connections after a short delay
        subscription = Completable.timer(3, TimeUnit.SECONDS, scheduler)
            .subscribe(Action {
                serviceStarter.unbindWebSocketService()
                fileUploader.stop()
                mediaPlaybackServiceStarter.unbindMediaPlaybackService()
            }, Consumer { Timber.w(it) })
    }

    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)
        // Sync restarts only when no release timer is pending, so a quick pause and resume between
        // activities does not restart it.
        if (subscription.isDisposed && sharedPrefsStorage.isLoggedIn()) {
            modelSyncer.startSync()
        }
        if (activity is ChannelChatActivity) {
            activeChannel.id = activity.channelId()
        }
        // Cancels the pending release so the connections bound below stay up; for example, resumed
        // 3 and paused 2 means one activity is visible.
        if (resumedCount.get() > pausedCount.get() && !subscription.isDisposed) {
            subscription.dispose()
        }
        // Binding and starting run on every resume, not only after a release.
        serviceStarter.bindWebSocketService()
        fileUploader.start()
        mediaPlaybackServiceStarter.bindMediaPlaybackService()
    }

    override fun onActivityStarted(activity: Activity) {
        super.onActivityStarted(activity)
        // A difference of one means this is the only started activity, for example started 1 and
        // stopped 0 right after launch.
        if (sharedPrefsStorage.isAnalyticsEnabled() && startedCount.get() - stoppedCount.get() == 1 && !changingConfigurations
        ) {
            sharedPrefsStorage.analyticsSessionId = uniqueable.uniqueId()
            timeTrackingRepository.createFrontendEntry()
        }
    }

    override fun onActivityStopped(activity: Activity) {
        super.onActivityStopped(activity)
        if (sharedPrefsStorage.isAnalyticsEnabled()) {
            // Last started activity stopped and not because of a configuration change: end the analytics session
            val stopped = startedCount.get() - stoppedCount.get() == 0 && !changingConfigurations
            // Updated after the check above, so this stop is judged by the previous stop's flag.
            changingConfigurations = activity.isChangingConfigurations
            if (stopped) {
                sharedPrefsStorage.analyticsSessionId = ""
                timeTrackingRepository.deleteFrontendEntry()
            }
        }
    }
}
