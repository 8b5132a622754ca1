package com.quaranix.messenger.android.feature.home.news

import E.A_2
import F6.a_2
import W5.p_2
import Y8.f_2
import app.lifecycle2.AnalyticsTracker
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.RemoteException
import androidx.lifecycle.Y_2
import di.ServiceComponentImpl
import dispatchers.AppDispatchers
import e3.H_2
import e3.d_2
import app.network.util.c_2
import h3.x_2
import h9.l
import ic.i_2
import j3.h_2
import app.remote.K0_2
import app.remote.K_2
import app.remote.N_2
import app.remote.O_2
import app.remote.T_2
import app.remote.V_2
import app.remote.Z_2
import app.remote.p0_2
import app.remote.q0_2
import app.remote.q_2
import app.remote.s_2
import app.remote.t_2
import java.util.Objects
import app.util2.L_2
import app.util2.z_2
import kc.b_2
import l3.o_2
import l3.w_2
import scatter.e_2
import app.news.MediaPlaybackBinder
import playback.MediaSessionCallback
import playback.PlaybackCommand
import playback.PlaybackStateObserver
import playback.PlayerEventsListener
import playback.PlayerListener
import playback.PlayerStateListener
import ra.b0_2
import v3.g_2

class MediaPlaybackService : Service(), b_2 {

    /**
     * Component manager, created lazily in [A].
     */
    @Volatile
    var injectionComponent: i_2? = null
    val componentLock = Any()

    /**
     * Whether dependencies have been injected.
     */
    var injected = false

    lateinit var appDispatchers: AppDispatchers

    lateinit var analyticsTracker: AnalyticsTracker

    lateinit var playbackStateObserver: PlaybackStateObserver
    lateinit var player: w_2
    lateinit var mediaSession: V_2
    lateinit var notificationManager: l4.e_2
    val binder = MediaPlaybackBinder(this)
    val sessionCallback = MediaSessionCallback(this)
    var sessionIdLabel: String? = null
    val lock = Any()
    val mainHandler = Handler(Looper.getMainLooper())

    val sessionsById = e_2<String, V_2>(0)

    var serviceStub: p0_2? = null

    var sessionManager: N_2? = null
    var notificationHelper: a_2? = null
    val customCommands = PlaybackCommand.entries.map { it.value }

    override fun A(): Any {
        if (injectionComponent == null) {
            synchronized(componentLock) {
                if (injectionComponent == null) {
                    injectionComponent = i_2(this)
                }
            }
        }
        return injectionComponent!!.A()
    }

    /**
     * Adds a media session. Once the added media session is no longer being used, call [removeSession].
     */
    fun addSession(session: V_2) {
        // A released session is rejected before it is stored.
        h3.b_2.a("session is already released", !session.a.i())
        var oldSession: V_2?
        synchronized(lock) {
            oldSession = sessionsById[session.a.i]
            // An ID may be re-added only with the same instance. A different session under an
            // existing ID fails this check.
            h3.b_2.a("Session ID should be unique", oldSession == null || oldSession === session)
            sessionsById[session.a.i] = session
        }
        // Only the first registration posts to the main handler. Re-adding the same instance just
        // rewrites the map entry.
        if (oldSession == null) {
            val sessionManager = sessionManager()
            x_2.H(mainHandler, Z_2(1, this, sessionManager, session))
        }
    }

    /**
     * Created once under lock. Every later call returns the same instance.
     */
    fun notificationHelper(): a_2 {
        synchronized(lock) {
            if (notificationHelper == null) {
                val helper = a_2()
                helper.e = 0
                helper.i = this
                notificationHelper = helper
            }
            return notificationHelper!!
        }
    }

    fun sessionManager(): N_2 {
        synchronized(lock) {
            if (sessionManager == null) {
                // Fails if called before the base context is attached, i.e. before onCreate.
                h3.b_2.i(baseContext, "Accessing service context before onCreate()")
                val providerBuilder = p_2(applicationContext, 6)
                h3.b_2.g(!providerBuilder.i)
                val notificationProvider = l(providerBuilder)
                // The flag is set after building, so a second build from this builder would fail
                // the check above.
                providerBuilder.i = true
                sessionManager = N_2(this, notificationProvider, notificationHelper())
            }
            return sessionManager!!
        }
    }

    /**
     * A copy taken under the lock, so callers can iterate without holding it.
     */
    val sessionList: ArrayList<V_2>
        get() = synchronized(lock) { ArrayList(sessionsById.values) }

    fun hasSession(session: V_2): Boolean {
        synchronized(lock) { return sessionsById.containsKey(session.a.i) }
    }

    fun resolveBinder(intent: Intent?): IBinder? {
        // A null intent or an unknown action gives null.
        intent ?: return null
        when (intent.action) {
            "androidx.media3.session.MediaSessionService" -> synchronized(lock) {
                val serviceStub = this.serviceStub
                h3.b_2.h(serviceStub)
                return serviceStub
            }

            "android.media.browse.MediaBrowserService" -> {
                // Connection from platform's MediaBrowser.
                val controllerInfo = T_2(
                    L_2("android.media.session.MediaController", -1, -1),
                    0,
                    0,
                    false,
                    null,
                    Bundle.EMPTY
                )
                // A platform browser connection first registers the main session.
                val session = mediaSession
                addSession(session)
                val sessionImpl = session.a
                // The legacy browser service is created once, under the session's own lock, and
                // reused on later binds.
                val legacyBrowserService = synchronized(sessionImpl.a) {
                    if (sessionImpl.x == null) {
                        val sessionToken = (sessionImpl.k.a.h.k.i as z_2).c
                        val browserService = q0_2(sessionImpl)
                        browserService.b(sessionToken)
                        sessionImpl.x = browserService
                    }
                    sessionImpl.x
                }
                return legacyBrowserService.onBind(Intent("android.media.browse.MediaBrowserService"))
            }
            else -> return null
        }
    }

    fun initService() {
        super.onCreate()
        synchronized(lock) { serviceStub = p0_2(this) }
    }

    /**
     * Injects the dependencies once and then initializes the service.
     */
    fun injectAndInitService() {
        // Injection runs at most once. initService runs on every call.
        if (!injected) {
            injected = true
            val singletonComponent = (A() as ServiceComponentImpl).singletonComponent
            appDispatchers = singletonComponent.appDispatchersProvider.get() as AppDispatchers
            analyticsTracker = singletonComponent.analyticsTrackerProvider.get() as AnalyticsTracker
        }
        initService()
    }

    public override fun onCreate() {
        // Dependencies and the service stub must exist before the player and session below are
        // built.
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
        getSystemService(NotificationManager::class.java).createNotificationChannel(channel)

        // Player with 10 second seek back and forward increments
        val playerBuilder = o_2(this)
        h3.b_2.g(!playerBuilder.t)
        // 10000 ms gives 10-second seek steps. Each setter is checked against t, and t is set only
        // after the last one, so the builder cannot be changed once it is used.
        playerBuilder.m = 10000L
        h3.b_2.g(!playerBuilder.t)
        playerBuilder.n = 10000L
        h3.b_2.g(!playerBuilder.t)
        playerBuilder.t = true
        val newPlayer = w_2(playerBuilder)
        newPlayer.V0(d_2(2, 0, 1, 1, 0), true)
        player = newPlayer

        val sessionActivity = PendingIntent.getActivity(
            this,
            0,
            packageManager.getLaunchIntentForPackage(packageName),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        // When x_2.a is at least 31, the pending intent must target an activity or the check
        // fails.
        if (x_2.a >= 31) {
            h3.b_2.b(sessionActivity.isActivity)
        }
        // The same empty command list fills all three command slots.
        val noCommands = b0_2.K
        mediaSession = V_2(
            this,
            newPlayer,
            sessionActivity,
            noCommands,
            noCommands,
            noCommands,
            sessionCallback,
            Bundle(),
            Bundle(),
            G0.p_2(h_2(this))
        )

        // Controller connected to the session, built asynchronously
        val sessionToken = mediaSession.a.j
        // The controller runs on the x_2.q() looper. Its connection starts from a message posted
        // there, and the future completes once it is connected.
        val controllerLooper = x_2.q()
        val controllerFuture = t_2(controllerLooper)
        val controller = s_2(this, sessionToken, Bundle.EMPTY, q_2(), controllerLooper, controllerFuture)
        x_2.H(Handler(controllerLooper), j4.p_2(controllerFuture, controller, 0))

        // Set up notification manager
        notificationManager = l4.e_2(
            application,
            i0.e_2(controllerFuture),
        ).apply {
            b(player)
        }

        // Listeners are attached only after the session and notification manager exist.
        player.p0.a(PlayerListener(this))
        player.p0.a(PlayerEventsListener(this))
        player.p0.a(PlayerStateListener(this))
    }

    override fun onBind(intent: Intent?): IBinder {
        // Called only for its side effects: session registration and browser service creation. The
        // caller always gets binder.
        resolveBinder(intent)
        return binder
    }

    /**
     * Releases the player and the session, then stops the service.
     */
    override fun onDestroy() {
        val session = mediaSession
        val sessionPlayer = session.a() as w_2

        // Release the player
        val releaseMessage = StringBuilder("Release ")
            .append(Integer.toHexString(System.identityHashCode(sessionPlayer)))
            .append(" [AndroidXMedia3/1.7.1] [")
            .append(x_2.b)
            .append("] [")
        val registeredModules = synchronized(H_2::class.java) { H_2.b }
        h3.a_2.j("ExoPlayerImpl", releaseMessage.append(registeredModules).append("]").toString())
        sessionPlayer.f1()
        sessionPlayer.D0.z()
        sessionPlayer.E0.h(false)
        sessionPlayer.F0.h(false)
        val internalPlayer = sessionPlayer.o0
        // A dead playback thread or an already-released internal player counts as released.
        // Otherwise the release waits through w0 and reports G0.
        val released = synchronized(internalPlayer) {
            if (!internalPlayer.G0 && internalPlayer.Y.thread.isAlive) {
                internalPlayer.S.e(7)
                internalPlayer.w0(l3.c_2(internalPlayer, 1), internalPlayer.x0)
                internalPlayer.G0
            } else {
                true
            }
        }
        // If the release did not complete, listeners are told with event 10 before they are
        // released below.
        if (!released) {
            sessionPlayer.p0.f(10, K0_2(13))
        }
        sessionPlayer.p0.d()
        sessionPlayer.Y.a.removeCallbacksAndMessages(null)
        val analyticsCollector = sessionPlayer.v0
        val collectorListeners = (sessionPlayer.x0 as g_2).c.a
        for (listener in collectorListeners) {
            if (listener.b === analyticsCollector) {
                listener.c = true
                collectorListeners.remove(listener)
            }
        }
        val playbackInfo = sessionPlayer.g1
        if (playbackInfo.p) {
            sessionPlayer.g1 = playbackInfo.a()
        }
        val idlePlaybackInfo = w_2.L0(sessionPlayer.g1, 1)
        sessionPlayer.g1 = idlePlaybackInfo
        val resetPlaybackInfo = idlePlaybackInfo.c(idlePlaybackInfo.b)
        sessionPlayer.g1 = resetPlaybackInfo
        resetPlaybackInfo.q = resetPlaybackInfo.s
        sessionPlayer.g1.r = 0L
        val collector = sessionPlayer.v0
        val collectorHandler = collector.h
        h3.b_2.h(collectorHandler)
        collectorHandler.c(Y_2(collector, 25))
        // The surface is cleared after release, so repeating this block does not release it twice.
        val surface = sessionPlayer.S0
        if (surface != null) {
            surface.release()
            sessionPlayer.S0 = null
        }
        sessionPlayer.Y0 = g3.c_2.c
        sessionPlayer.c1 = true

        // Release the session
        try {
            // Removing the session under V_2.b, the lock onStartCommand uses for lookups, stops
            // intents from finding it from here on.
            synchronized(V_2.b) {
                V_2.c.remove(session.a.i)
            }
            session.a.r()
        } catch (e: Exception) {
            // Failures while releasing the session are ignored.
        }

        notificationManager.b(null)
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()

        // super.onDestroy runs last, after the player and session are released.
        releaseService()
    }

    fun releaseService() {
        super.onDestroy()
        synchronized(lock) {
            val serviceStub = this.serviceStub
            if (serviceStub != null) {
                serviceStub.e.clear()
                serviceStub.f.removeCallbacksAndMessages(null)
                // A RemoteException from one controller is ignored so the rest are still notified.
                for (controller in serviceStub.h) {
                    try {
                        controller.c()
                    } catch (e: RemoteException) {
                        // The controller is already gone.
                    }
                }
                this.serviceStub = null
            }
        }
    }

    /**
     * Returns false only when x_2.a is at least 31 and O_2.t accepts the exception. A fallback is
     * then posted to the main handler. Any other IllegalStateException is rethrown.
     */
    fun tryUpdateForeground(session: V_2, ignoreNotificationStateChange: Boolean): Boolean {
        return try {
            val notifyDisplayedNotification = sessionManager()
                .b(ignoreNotificationStateChange)
            updateForegroundState(session, notifyDisplayedNotification)
            true
        } catch (e: IllegalStateException) {
            if (x_2.a >= 31 && O_2.t(e)) {
                h3.a_2.g("MSessionService", "Failed to start foreground", e)
                mainHandler.post(Y_2(this, 15))
                false
            } else {
                throw e
            }
        }
    }

    fun updateForegroundState(session: V_2, isPlaybackOngoing: Boolean) {
        val sessionManager = sessionManager()
        if (sessionManager.e.hasSession(session) &&
            sessionManager.c(session)
        ) {
            // Each notification build gets a new number from X, which is passed to the bitmap
            // callback.
            val startMediaNotificationSequenceNumber = ++sessionManager.X
            val controller = sessionManager.a(session)!!
            controller.i()
            val controllerState = controller.D
            val commandButtons = if (controllerState.k()) controllerState.q else b0_2.K
            val onBitmapLoaded = f_2(
                sessionManager,
                startMediaNotificationSequenceNumber,
                session
            )
            // The notification is built on the player's handler thread, not the caller's.
            x_2.H(
                Handler((session.a() as w_2).w0),
                K_2(
                    0,
                    sessionManager,
                    session,
                    commandButtons,
                    onBitmapLoaded,
                    isPlaybackOngoing
                )
            )
        } else {
            val service = sessionManager.e
            // The int form of stopForeground is used only when x_2.a is at least 24. Otherwise the
            // boolean form is used.
            if (x_2.a >= 24) {
                service.stopForeground(STOP_FOREGROUND_REMOVE)
            } else {
                service.stopForeground(true)
            }
            sessionManager.Z = false
            if (sessionManager.Y != null) {
                // Notification 1001 is cancelled, and X is advanced past any number already given
                // to a pending callback.
                sessionManager.D.b.cancel(null, 1001)
                sessionManager.X++
                sessionManager.Y = null
            }
        }
    }

    fun removeSession(session: V_2) {
        synchronized(lock) {
            // Fails if the session was never added or was already removed.
            h3.b_2.a("session not found", sessionsById.containsKey(session.a.i))
            sessionsById.remove(session.a.i)
        }

        val sessionManager = sessionManager()
        // The main-thread cleanup is posted after the lock is released.
        x_2.H(mainHandler, c_2(15, sessionManager, session))
    }

    /**
     * Handles intent from media button or notification actions.
     */
    public override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent does nothing but return START_STICKY.
        if (intent != null) {
            notificationHelper()
            val data = intent.data
            var session: V_2? = if (data != null) {
                // The session is matched by comparing the intent data with each registered
                // session's a.b, under V_2.b.
                synchronized(V_2.b) {
                    V_2.c.values.firstOrNull { Objects.equals(it.a.b, data) }
                }
            } else {
                null
            }
            if ("android.intent.action.MEDIA_BUTTON" == intent.action) {
                // A media button with no matching session falls back to the main session and
                // registers it.
                if (session == null) {
                    val controllerInfo = T_2(
                        L_2("android.media.session.MediaController", -1, -1),
                        0,
                        0,
                        false,
                        null,
                        Bundle.EMPTY
                    )
                    session = mediaSession
                    addSession(session)
                }
                val sessionImpl = session.a
                // The button is handled on the session's l handler. This path always returns
                // START_STICKY.
                sessionImpl.l.post(c_2(14, sessionImpl, intent))
                return START_STICKY
            }
            // A custom action needs both a matching session and a String action. A missing extras
            // bundle defaults to Bundle.EMPTY.
            if (session != null && "androidx.media3.session.CUSTOM_NOTIFICATION_ACTION" == intent.action) {
                val customAction = intent.extras
                    ?.get("androidx.media3.session.EXTRAS_KEY_CUSTOM_NOTIFICATION_ACTION") as? String
                if (customAction != null) {
                    val customExtras = intent.extras
                        ?.get("androidx.media3.session.EXTRAS_KEY_CUSTOM_NOTIFICATION_ACTION_EXTRAS") as? Bundle
                        ?: Bundle.EMPTY
                    val sessionManager = sessionManager()
                    val controller = sessionManager.a(session)
                    // Without a controller for the session, the action is dropped.
                    if (controller != null) {
                        x_2.H(
                            Handler((session.a() as w_2).w0),
                            A_2(sessionManager, session, customAction, customExtras, controller)
                        )
                    }
                }
            }
        }
        return START_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        val currentPlayer = player
        if (currentPlayer.D()) {
            currentPlayer.a()
        }
        // The service stops when its task is removed, whether or not playback was active.
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()
    }
}
