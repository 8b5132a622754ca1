/*
 * Bridges an OkHttp WebSocket to the STOMP client's ConnectionProvider interface. The listener
 * pushes socket callbacks back through setWebSocket, setConnected and the two emit methods. Those
 * methods feed PublishSubjects, which messages() and lifecycle() expose as buffered Flowables. A
 * PublishSubject delivers only to current subscribers, so events emitted before a subscription are
 * lost. connect and disconnect hand the provider to SocketRunnable with 0 or 1. send writes to
 * whichever socket is set at that moment and drops the frame when none is.
 */
package app.sync

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.Callable
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import okhttp3.WebSocket
import ua.naiksoftware.stomp.dto.LifecycleEvent
import ua.naiksoftware.stomp.provider.ConnectionProvider

/**
 * Holds the WebSocket connection state and emits STOMP lifecycle events and messages.
 */
class StompConnectionProvider(
    @JvmField val uri: String,
    @JvmField val connectHttpHeaders: Map<String, String>,
    @JvmField val okHttpClient: OkHttpClient,
    val jsonParser: Json
) : ConnectionProvider {

    @JvmField val listener: StompWebSocketListener
    val lifecycleEvents: PublishSubject<LifecycleEvent> = PublishSubject.create()
    /**
     * The listener sets this and clears it to null on close or failure.
     */
    @JvmField var webSocket: WebSocket? = null
    private var connected = false
    val stompMessages: PublishSubject<String> = PublishSubject.create()

    override fun send(stompMessage: String): Completable {
        return Completable.fromCallable(Callable<Any?> {
            val socket = webSocket
            if (socket != null) {
                timber.log.Timber.d("Send STOMP message")
                // The null check and this call use a single read of the field, so a concurrent
                // setWebSocket(null) between them cannot throw.
                socket.send(stompMessage)
            } else {
                timber.log.Timber.d("Cannot send STOMP message because connection is closed")
            }
            null
        })
    }

    fun setWebSocket(webSocket: WebSocket?) {
        this.webSocket = webSocket
    }

    fun setConnected(connected: Boolean) {
        this.connected = connected
    }

    fun emitLifecycleEvent(lifecycleEvent: LifecycleEvent) {
        timber.log.Timber.d("Emit lifecycle event: ${lifecycleEvent.type.name}")
        lifecycleEvents.onNext(lifecycleEvent)
    }

    fun emitStompMessage(stompMessage: String) {
        timber.log.Timber.d("Emit STOMP message: $stompMessage")
        stompMessages.onNext(stompMessage)
    }

    /**
     * Runs after every property initializer above, so the listener gets a provider whose subjects
     * already exist.
     */
    init {
        listener = StompWebSocketListener(this)
    }

    /**
     * Deferred: the runnable runs only when the returned Completable is subscribed.
     */
    override fun connect(): Completable = Completable.fromAction(SocketRunnable(this, 0))

    override fun disconnect(): Completable = Completable.fromAction(SocketRunnable(this, 1))

    /**
     * BUFFER keeps every frame a slow subscriber has not yet taken instead of dropping it.
     */
    override fun messages(): Flowable<String> = stompMessages.toFlowable(BackpressureStrategy.BUFFER)

    override fun lifecycle(): Flowable<LifecycleEvent> = lifecycleEvents.toFlowable(BackpressureStrategy.BUFFER)
}
