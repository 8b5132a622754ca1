package app.sync

import app.analytics.dispatch.BaseViewModel
import java.util.concurrent.Callable
import kotlinx.serialization.json.Json

/**
 * Holds the WebSocket connection state and emits STOMP lifecycle events and messages.
 */
class StompConnectionProvider(
    val mUri: String,
    val connectHttpHeaders: Map<String, String>,
    val mOkHttpClient: Uf.D_2,
    val jsonParser: Json
) : BaseViewModel(connectHttpHeaders) {

    private val listener: StompWebSocketListener
    val lifecycleEvents: zd.d_2<Rh.b_2> = zd.d_2()
    private var webSocket: lg.e_2? = null
    private var connected = false
    val stompMessages: zd.d_2<String> = zd.d_2()

    override fun send(stompMessage: String): id.b_2 {
        // The send is deferred until subscription; with no socket it is only logged and completes
        // without error.
        return id.b_2(Callable<Any?> {
            if (webSocket != null) {
                timber.log.Timber.d("Send STOMP message")
                // The null check and this call both read the field again, so a concurrent
                // setWebSocket(null) between them would throw.
                webSocket!!.send(stompMessage)
            } else {
                timber.log.Timber.d("Cannot send STOMP message because connection is closed")
            }
            null
        }, 4)
    }

    fun setWebSocket(webSocket: lg.e_2?) {
        this.webSocket = webSocket
    }

    fun setConnected(connected: Boolean) {
        this.connected = connected
    }

    fun emitLifecycleEvent(lifecycleEvent: Rh.b_2) {
        timber.log.Timber.d("Emit lifecycle event: ${lifecycleEvent.a.name}")
        // Every lifecycle event goes to all current subscribers in emit order.
        lifecycleEvents.onNext(lifecycleEvent)
    }

    fun emitStompMessage(stompMessage: String) {
        timber.log.Timber.d("Emit STOMP message: $stompMessage")
        stompMessages.onNext(stompMessage)
    }

    init {
        // The listener gets this provider so its callbacks update this state and these streams.
        listener = StompWebSocketListener(this)
    }
}
