package app.sync

import java.io.IOException
import java.util.TreeMap
import kotlinx.serialization.decodeFromString

class StompWebSocketListener(
    private val connectionProvider: StompConnectionProvider,
) : Uf.S_2() {

    override fun a(webSocket: lg.e_2, code: Int, reason: String) {
        timber.log.Timber.d("WebSocket - closed, reason: $reason")
        connectionProvider.setConnected(false)
        connectionProvider.setWebSocket(null)
        connectionProvider.emitLifecycleEvent(
            Rh.b_2(Rh.a_2.CLOSED)
        )
    }

    override fun b(webSocket: Uf.Q_2, code: Int, reason: String) {
        timber.log.Timber.d("WebSocket - onClosing")
        (webSocket as lg.e_2).b(code, reason)
    }

    override fun c(webSocket: lg.e_2, t: Exception, response: Uf.J_2?) {
        timber.log.Timber.d("WebSocket - failure, response: $response")
        val event = Rh.b_2(Exception(t))
        connectionProvider.emitLifecycleEvent(event)

        connectionProvider.setWebSocket(null)
        connectionProvider.emitLifecycleEvent(
            Rh.b_2(Rh.a_2.CLOSED)
        )
    }

    override fun d(webSocket: Uf.Q_2, text: String) {

        timber.log.Timber.d("WebSocket - onMessage: $text")

        var list: List<String> = emptyList()

        // Frames starting with "c" and the "o" frame are ignored
        if (text.startsWith("c") || text == "o") {
            return
        }

        if (text.startsWith("a[")) {
            try {
                // Drops the leading "a" so that only the JSON array is decoded.
                val jsonString = text.substring(1)
                list = connectionProvider.jsonParser.decodeFromString(jsonString)
            } catch (e: IOException) {
                // Only an IOException is caught, so the list stays empty and the raw text is
                // emitted as one message below.
                timber.log.Timber.e(e, "Error decoding JSON")
            }
        }

        // A newline frame or a newline inside the array is only logged
        if (text == "\n" || list.contains("\n")) {
            timber.log.Timber.d(text)
            return
        }

        // An "h" frame is only logged
        if (text == "h") {
            timber.log.Timber.d(text)
            return
        }

        // If the message array from JSON is not empty, pass all messages separately.
        if (list.isNotEmpty()) {
            list.forEach {
                connectionProvider.emitStompMessage(it)
            }
        }
        // Otherwise the whole text is passed on as a single message
        else {
            connectionProvider.emitStompMessage(text)
        }
    }

    override fun e(webSocket: Uf.Q_2, bytes: og.k) {
        // Binary frames are decoded to text and emitted as one message, without frame checks.
        val text = bytes.s()
        timber.log.Timber.d("WebSocket - onMessage: $text")

        connectionProvider.emitStompMessage(text)
    }

    override fun f(webSocket: Uf.Q_2, response: Uf.J_2) {
        timber.log.Timber.d("WebSocket - opened")
        val event = Rh.b_2(Rh.a_2.OPENED)
        val headers = response.L
        // The sorted header map is built but not used further
        TreeMap(headers.e().associate { name -> name to headers.a(name) }.filterValues { it != null })

        // Connected is set before OPENED is emitted so listeners that react can already send.
        connectionProvider.setConnected(true)
        connectionProvider.emitLifecycleEvent(event)

    }

}
