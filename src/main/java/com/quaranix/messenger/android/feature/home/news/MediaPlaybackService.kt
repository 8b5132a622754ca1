package com.quaranix.messenger.android.feature.home.news

import app.lifecycle2.AnalyticsTracker
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.IBinder
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaController
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import app.chat.AppPreferences
import app.di.ServiceScopeComponent
import app.news.MediaPlaybackBinder
import app.news.MediaSessionCallback
import app.news.NewsDetailViewModel as PlaybackStateObserver
import app.news.PlaybackStateListener as PlayerListener
import app.news.PlayerErrorListener as PlayerEventsListener
import app.news.MediaPlaybackStateListener as PlayerStateListener
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import kotlin.coroutines.CoroutineContext
import playback.NowPlayingNotificationManager
import playback.PlaybackCommand

/**
 * The news audio player's service. The media3 [MediaSessionService] it extends keeps the session,
 * its controllers and the media notification; this class builds the player and the session.
 */
class MediaPlaybackService : MediaSessionService(), GeneratedComponentManager<Any> {

    /**
     * Component manager, created lazily in [generatedComponent].
     */
    @Volatile
    var injectionComponent: ServiceComponentManager? = null
    val componentLock = Any()

    /**
     * Whether dependencies have been injected.
     */
    var injected = false

    lateinit var appDispatchers: CoroutineContext

    lateinit var analyticsTracker: AnalyticsTracker

    /** The article screens send their playback events through it. */
    val mixpanelManager get() = analyticsTracker

    lateinit var sharedPrefsStorage: AppPreferences

    /** The address of the article audio that the player holds. */
    var currentUri: String? = null

    /** The article screen's view model that follows playback; set by [setListener]. */
    @JvmField
    var viewModel: PlaybackStateObserver? = null
    lateinit var player: ExoPlayer
    lateinit var mediaSession: MediaSession
    lateinit var notificationManager: NowPlayingNotificationManager
    val binder = MediaPlaybackBinder(this)
    val sessionCallback = MediaSessionCallback(this)
    val customCommands = PlaybackCommand.entries.map { it.value }

    override fun generatedComponent(): Any {
        if (injectionComponent == null) {
            synchronized(componentLock) {
                if (injectionComponent == null) {
                    injectionComponent = ServiceComponentManager(this)
                }
            }
        }
        return injectionComponent!!.generatedComponent()
    }

    fun setListener(listener: PlaybackStateObserver?) {
        viewModel = listener
    }

    /**
     * Injects the dependencies once and then initializes the service.
     */
    fun injectAndInitService() {
        // Injection runs at most once. super.onCreate runs on every call.
        if (!injected) {
            injected = true
            val singletonComponent = (generatedComponent() as ServiceScopeComponent).appContainer
            appDispatchers = singletonComponent.coroutineContextProvider.get() as CoroutineContext
            analyticsTracker = singletonComponent.analyticsTrackerProvider.get() as AnalyticsTracker
            sharedPrefsStorage = singletonComponent.appPreferencesProvider.get() as AppPreferences
        }
        super.onCreate()
    }

    public override fun onCreate() {
        // Dependencies must exist before the player and session below are built.
        injectAndInitService()

        // Low importance, with no sound, lights or vibration, so playback updates never alert the
        // user.
        val channel = NotificationChannel(
            "media.NOW_PLAYING",
            "Now Playing",
            NotificationManager.IMPORTANCE_LOW
        ).apply {
            description = "Media playback controls"
            setSound(null, null)
            enableLights(false)
            enableVibration(false)
        }
        getSystemService(NotificationManager::class.java)!!.createNotificationChannel(channel)

        // Player with 10 second seek back and forward increments
        val newPlayer = ExoPlayer.Builder(this)
            .setSeekBackIncrementMs(10000L)
            .setSeekForwardIncrementMs(10000L)
            .build()
        newPlayer.setAudioAttributes(
            AudioAttributes.Builder()
                .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
                .setUsage(C.USAGE_MEDIA)
                .build(),
            true
        )
        player = newPlayer

        val sessionActivity = PendingIntent.getActivity(
            this,
            0,
            packageManager.getLaunchIntentForPackage(packageName),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        mediaSession = MediaSession.Builder(this, newPlayer)
            .setSessionActivity(sessionActivity)
            .setCallback(sessionCallback)
            .build()

        // Controller connected to the session, built asynchronously
        val controllerFuture = MediaController.Builder(this, mediaSession.token).buildAsync()

        // Set up notification manager
        notificationManager = NowPlayingNotificationManager(
            application,
            controllerFuture,
        ).apply {
            setPlayer(player)
        }

        // Listeners are attached only after the session and notification manager exist.
        player.addListener(PlayerListener(this))
        player.addListener(PlayerEventsListener(this))
        player.addListener(PlayerStateListener(this))
    }

    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession = mediaSession

    override fun onBind(intent: Intent?): IBinder {
        // Registers the session and creates the browser service. Session controllers get the
        // session binder; other callers get binder.
        val sessionBinder = super.onBind(intent)
        if (intent?.action == MediaSessionService.SERVICE_INTERFACE && sessionBinder != null) {
            return sessionBinder
        }
        return binder
    }

    /**
     * Releases the player and the session, then stops the service.
     */
    override fun onDestroy() {
        player.release()
        mediaSession.release()
        notificationManager.setPlayer(null)
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()

        // super.onDestroy runs last, after the player and session are released.
        super.onDestroy()
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        val currentPlayer = player
        if (currentPlayer.playWhenReady) {
            currentPlayer.pause()
        }
        // The service stops when its task is removed, whether or not playback was active.
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()
    }
}
