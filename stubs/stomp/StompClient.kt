// Stands in for the STOMP client library ua.naiksoftware:StompProtocolAndroid (no registry serves it):
// a STOMP 1.1 client over a ConnectionProvider. It sends CONNECT when the socket opens, counts as
// connected once the server answers CONNECTED, routes MESSAGE frames to the subscribed topics through
// the path matcher and sends SUBSCRIBE / UNSUBSCRIBE as topics are observed and dropped.
package ua.naiksoftware.stomp

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.util.UUID
import java.util.concurrent.TimeUnit
import ua.naiksoftware.stomp.dto.LifecycleEvent
import ua.naiksoftware.stomp.dto.StompHeader
import ua.naiksoftware.stomp.dto.StompMessage
import ua.naiksoftware.stomp.pathmatcher.PathMatcher
import ua.naiksoftware.stomp.pathmatcher.RabbitPathMatcher
import ua.naiksoftware.stomp.provider.ConnectionProvider

class StompClient(private val connectionProvider: ConnectionProvider) {

    private val lifecycleSubject = PublishSubject.create<LifecycleEvent>()
    private val messageSubject = PublishSubject.create<StompMessage>()
    private val disposables = CompositeDisposable()
    private var pathMatcher: PathMatcher = RabbitPathMatcher()
    private var clientHeartbeat = 0

    @Volatile
    var isConnected: Boolean = false
        private set

    fun setPathMatcher(pathMatcher: PathMatcher) {
        this.pathMatcher = pathMatcher
    }

    fun withClientHeartbeat(ms: Int): StompClient {
        clientHeartbeat = ms
        return this
    }

    fun lifecycle(): Flowable<LifecycleEvent> = lifecycleSubject.toFlowable(BackpressureStrategy.BUFFER)

    fun connect(headers: List<StompHeader>?) {
        if (isConnected) return
        disposables.clear()
        disposables.add(connectionProvider.lifecycle().subscribe({ event ->
            when (event.type) {
                LifecycleEvent.Type.OPENED -> {
                    // The CONNECT frame carries only the given headers and a heart-beat whose
                    // server part is always 0. The library's client also sends accept-version and
                    // the server heartbeat set through withServerHeartbeat.
                    val connectHeaders = (headers ?: emptyList()) +
                        StompHeader("heart-beat", "$clientHeartbeat,0")
                    connectionProvider.send(StompMessage("CONNECT", connectHeaders, null).compile())
                        .subscribe({}, { lifecycleSubject.onNext(LifecycleEvent(Exception(it))) })
                }
                LifecycleEvent.Type.CLOSED -> isConnected = false
                else -> {}
            }
            lifecycleSubject.onNext(event)
        }, { lifecycleSubject.onNext(LifecycleEvent(Exception(it))) }))
        disposables.add(connectionProvider.messages().map { StompMessage.from(it) }.subscribe({ frame ->
            when (frame.stompCommand) {
                "CONNECTED" -> {
                    isConnected = true
                    startHeartbeat()
                }
                "MESSAGE" -> messageSubject.onNext(frame)
                "ERROR" -> lifecycleSubject.onNext(LifecycleEvent(Exception(frame.payload ?: "STOMP ERROR")))
            }
        }, { lifecycleSubject.onNext(LifecycleEvent(Exception(it))) }))
        disposables.add(connectionProvider.connect().subscribe({}, {
            lifecycleSubject.onNext(LifecycleEvent(Exception(it)))
        }))
    }

    /**
     * Only the client's heartbeat is sent here. Unlike the library, this stub never checks for
     * heartbeats from the server, so it never raises FAILED_SERVER_HEARTBEAT itself.
     */
    private fun startHeartbeat() {
        if (clientHeartbeat <= 0) return
        disposables.add(
            Flowable.interval(clientHeartbeat.toLong(), TimeUnit.MILLISECONDS)
                .filter { isConnected }
                .flatMapCompletable { connectionProvider.send("\n") }
                .subscribe({}, {})
        )
    }

    /** The MESSAGE frames for [destinationPath]; subscribing sends SUBSCRIBE, cancelling UNSUBSCRIBE. */
    fun topic(destinationPath: String, headerList: List<StompHeader>?): Flowable<StompMessage> {
        val id = UUID.randomUUID().toString()
        return messageSubject.toFlowable(BackpressureStrategy.BUFFER)
            .filter { pathMatcher.matches(destinationPath, it) }
            .doOnSubscribe {
                val headers = listOf(
                    StompHeader("id", id),
                    StompHeader("destination", destinationPath),
                    StompHeader("ack", "auto"),
                ) + (headerList ?: emptyList())
                connectionProvider.send(StompMessage("SUBSCRIBE", headers, null).compile()).subscribe({}, {})
            }
            .doOnCancel {
                if (isConnected) {
                    connectionProvider.send(StompMessage("UNSUBSCRIBE", listOf(StompHeader("id", id)), null).compile())
                        .subscribe({}, {})
                }
            }
    }

    fun disconnect() {
        if (isConnected) {
            connectionProvider.send(StompMessage("DISCONNECT", emptyList(), null).compile()).subscribe({}, {})
        }
        isConnected = false
        disposables.clear()
        connectionProvider.disconnect().subscribe({}, {})
    }
}
