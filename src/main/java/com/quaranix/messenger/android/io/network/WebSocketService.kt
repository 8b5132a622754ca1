/*
 * Keeps a STOMP websocket open for as long as the service is bound. onCreate builds the
 * StompClient once, with an endpoint URL and credentials read at that moment. onBind starts a
 * fresh SupervisorJob and calls connect(), which launches ServiceStartupTask in the service scope,
 * watches the client's lifecycle events and sends the CONNECT headers. A CLOSED or ERROR event
 * schedules connect() again two seconds later, and onUnbind tears down through disconnect2() and
 * cancels the job. connectJob, serviceJob and compositeDisposable are shared by these paths, and
 * onCreate must set client before any of them runs.
 */
package com.quaranix.messenger.android.io.network

import analytics.NotificationRepository
import android.content.Intent
import android.os.IBinder
import feature.error.ErrorViewModel
import app.channel.model.ChannelDaoWrapper
import app.channel.model.SharedPrefsHolder
import app.chat.AppPreferences
import app.contacts.picker.ContactsInteractor
import app.repository2.ReactionManager
import app.sync2.MessageDaoWrapper
import app.sync.CapabilityCache
import app.sync.ChannelStatusUpdatedResponseConverter
import app.sync.InjectedService
import app.sync.ModelSyncer
import app.sync.OnboardScope
import app.sync.SecureIdProvider
import app.sync.ServiceBinder
import app.sync.ServiceStartupTask
import app.sync.WebSocketEventHandler
import app.sync.StompConnectionProvider
import app.sync.SubscriptionManager
import com.quaranix.messenger.android.io.adapter.SocketAdapter
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import com.quaranix.messenger.android.io.model.receive.ChannelResponse
import com.quaranix.messenger.android.io.model.receive.PreviewStatus
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import logging.Logger
import okhttp3.OkHttpClient
import ua.naiksoftware.stomp.StompClient
import ua.naiksoftware.stomp.dto.LifecycleEvent
import ua.naiksoftware.stomp.dto.StompHeader
import ua.naiksoftware.stomp.dto.StompMessage
import ua.naiksoftware.stomp.pathmatcher.RabbitPathMatcher
import java.util.concurrent.TimeUnit

class WebSocketService :
    InjectedService(), CoroutineScope {

    @Inject
    lateinit var dispatcher: CoroutineContext

    /**
     * The getter reads serviceJob on every access, so coroutines launched after onBind replaces
     * the job run under the new job, not the cancelled one.
     */
    override val coroutineContext: CoroutineContext
        get() = dispatcher + serviceJob

    /**
     * Set only in onCreate; isConnected(), connect() and disconnect2() throw if they are called
     * before it is set.
     */
    lateinit var client: StompClient

    @Inject
    lateinit var sharedPrefsStorage: AppPreferences

    @Inject
    lateinit var modelSyncer: ModelSyncer

    @Inject
    lateinit var jsonParser: Json

    @Inject
    lateinit var errorHandler: ErrorViewModel

    @Inject
    lateinit var okhttpClient: OkHttpClient

    @Inject
    lateinit var channelDaoWrapper: ChannelDaoWrapper

    @Inject
    lateinit var mainThreadScheduler: Scheduler

    @Inject
    lateinit var notificationRepository: NotificationRepository

    @Inject
    lateinit var socketAdapter: SocketAdapter

    @Inject
    lateinit var messageDaoWrapper: MessageDaoWrapper

    @Inject
    lateinit var webSocketUrlCreator: SecureIdProvider

    @Inject
    lateinit var capabilityCache: CapabilityCache

    @Inject
    lateinit var onboardScope: OnboardScope

    @Inject
    lateinit var reactionManager: ReactionManager

    @Inject
    lateinit var subscriptionManager: SubscriptionManager

    @Inject
    lateinit var contactsInteractor: ContactsInteractor

    @Inject
    lateinit var sharedPrefsHolder: SharedPrefsHolder

    /** The channel store under the name that the channel event handlers (ActionDispatcher) use. */
    val channelRepository: ChannelDaoWrapper get() = channelDaoWrapper

    /** Turns a channel status event into the current user's unread count of that channel. */
    val channelStatusUpdatedResponseConverter get() = ChannelStatusUpdatedResponseConverter(sharedPrefsStorage)

    /**
     * Holds the lifecycle observer and any pending reconnect timer, so clearing it in
     * disconnect2() or scheduleReconnect() drops both.
     */
    val compositeDisposable = CompositeDisposable()

    /** The channels that the websocket reported as updated, published before they are stored. */
    val channelUpdateSubject: PublishSubject<List<ChannelResponse>> = PublishSubject.create()

    /**
     * As a SupervisorJob, a failing child coroutine does not cancel its siblings; cancelling it in
     * onUnbind stops every coroutine launched in this scope.
     */
    private var serviceJob: CompletableJob = SupervisorJob()

    /**
     * The running ServiceStartupTask coroutine; it is cancelled before each new launch, so at most
     * one runs at a time.
     */
    var connectJob: Job? = null

    /**
     * Kept so that onUnbind can detach the service from the binder it handed out.
     */
    private var binder: ServiceBinder? = null

    // The names under which the startup task, the event handler and the subscription manager read
    // the injected members.
    val previewManager: CapabilityCache get() = capabilityCache
    val settingsManager: OnboardScope get() = onboardScope
    val socialReactionsRepository: ReactionManager get() = reactionManager
    val socketResponseAdapter: SocketAdapter get() = socketAdapter
    val webSocketSubscriptionManager: SubscriptionManager get() = subscriptionManager
    val apiContext: AppPreferences get() = sharedPrefsStorage

    fun disconnect() = disconnect2()

    /** A topic frame as the event it carries; a frame that can't be read becomes a failed event. */
    fun parseMessage(message: StompMessage): Any = WebSocketEventHandler(this, 3).invoke(message)

    /** An attachment's preview status pushed on its topic. */
    fun parsePreviewStatus(message: StompMessage): PreviewStatus = WebSocketEventHandler(this, 4).invoke(message) as PreviewStatus

    override fun onBind(intent: Intent): IBinder {
        // A cancelled job cannot be restarted, so each bind needs a fresh SupervisorJob, made
        // before connect() launches the subscription start under it.
        serviceJob = SupervisorJob()
        connect()
        // Clients reach this service through the binder's service field.
        val binder = ServiceBinder()
        binder.service = this
        this.binder = binder
        return binder
    }

    override fun onUnbind(intent: Intent): Boolean {
        disconnect2()
        // disconnect2() already cancels connectJob; cancelling the job also stops any other
        // coroutine still running in this scope.
        serviceJob.cancel()
        // After unbind, the old binder no longer hands out this service.
        binder?.service = null
        return super.onUnbind(intent)
    }

    /**
     * The URL and its token are fixed here, so a token that changes later is only used once the
     * service is created again.
     */
    override fun onCreate() {
        super.onCreate()
        val creator = webSocketUrlCreator
        val uuidGenerator = creator.uuidGenerator
        val random = creator.random
        val prefs = creator.sharedPrefsStorage
        // Endpoint path: ws/<random server id>/<session id>/websocket
        val url = if (prefs.isWebContext()) {
            "wss://${prefs.getDomain()}/${prefs.getApiContext()}/ws/${random.nextInt(999)}/${uuidGenerator.uniqueId()}/websocket?_csrf=${prefs.getCsrfToken()}"
        } else {
            "wss://${prefs.getDomain()}/api/ws/${random.nextInt(999)}/${uuidGenerator.uniqueId()}/websocket?access_token=${prefs.getAccessToken()}"
        }
        // Sent to the connection provider in both contexts, unlike the CSRF STOMP header that
        // connect() adds only in web context.
        val connectHeaders = mapOf("X-CSRF-TOKEN" to sharedPrefsStorage.getCsrfToken())
        val stompClient = StompClient(
            StompConnectionProvider(url, connectHeaders, okhttpClient, jsonParser)
        )
        // Decides which subscriptions a frame's destination matches, using RabbitMQ-style topic
        // wildcards.
        stompClient.setPathMatcher(RabbitPathMatcher())
        client = stompClient
    }

    fun disconnect2() {
        connectJob?.cancel()
        connectJob = null
        // The syncer is stopped and the client disconnected only when a connection is up;
        // otherwise only the job and the observers are dropped.
        if (isConnected()) {
            modelSyncer.stop()
            Logger.log("WebSocket, calling .disconnect()")
            client.disconnect()
        }

        // This also cancels a pending reconnect timer, so an explicit disconnect is not undone two
        // seconds later.
        compositeDisposable.clear()
    }

    fun isConnected(): Boolean {
        return client.isConnected
    }

    fun connect() {
        // Does nothing while the client is already connected.
        if (!this.isConnected()) {
            this.connectJob?.cancel()
            this.connectJob = null
            this.connectJob = launch {
                with(ServiceStartupTask(this@WebSocketService)) { invoke() }
            }
            // Events are handled on mainThreadScheduler: each is logged and passed to the event
            // handler before the subscriber checks whether to reconnect. Errors in the stream
            // itself go to errorHandler and end this observer.
            this.compositeDisposable.add(
                client.lifecycle()
                    .observeOn(mainThreadScheduler)
                    .doOnNext { event -> Logger.log("WebSocket lifecycle: ${event.type}") }
                    .doOnNext { event -> WebSocketEventHandler(this, 5).invoke(event) }
                    .subscribe({ event ->
                        if (event.type == LifecycleEvent.Type.CLOSED || event.type == LifecycleEvent.Type.ERROR) {
                            scheduleReconnect()
                        }
                    }, { error -> errorHandler.handleError(error) })
            )
            Logger.log("WebSocket, client.connect()")
            // Set before client.connect() so that it applies to this connection, with a 5000 ms
            // client heartbeat.
            this.client.withClientHeartbeat(5000)
            // Both contexts request STOMP 1.1, and only web context adds the CSRF token to the
            // CONNECT frame.
            val headers = if (sharedPrefsStorage.isWebContext()) {
                listOf(
                    StompHeader(
                        "accept-version",
                        "1.1"
                    ), StompHeader(
                        "X-CSRF-TOKEN",
                        sharedPrefsStorage.getCsrfToken()
                    )
                )
            } else {
                listOf(
                    StompHeader(
                        "accept-version",
                        "1.1"
                    )
                )
            }

            this.client.connect(headers)
        }
    }

    /**
     * Replaces the current attempt with one retry: for example, an ERROR at t=0 cancels the
     * startup job, drops the observers so the following CLOSED is not seen, and calls connect() at
     * t=2 s.
     */
    fun scheduleReconnect() {
        this.connectJob?.cancel()
        this.connectJob = null
        // A failed socket reports ERROR and then CLOSED: dropping this attempt's observers leaves
        // one reconnect per failure (connect() observes the next attempt afresh).
        this.compositeDisposable.clear()
        // The timer fires once; connect() then returns early if the client has reconnected
        // meanwhile, and a timer error goes to errorHandler.handle.
        this.compositeDisposable.add(
            Single.timer(2L, TimeUnit.SECONDS)
                .subscribe({ connect() }, errorHandler::handle)
        )
    }
}
