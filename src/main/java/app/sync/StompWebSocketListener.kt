package app.sync

import java.io.IOException
import java.util.TreeMap
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import ua.naiksoftware.stomp.dto.LifecycleEvent

class StompWebSocketListener(
    private val connectionProvider: StompConnectionProvider,
) : WebSocketListener() {

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        timber.log.Timber.d("WebSocket - closed, reason: $reason")
        connectionProvider.setConnected(false)
        connectionProvider.setWebSocket(null)
        connectionProvider.emitLifecycleEvent(
            LifecycleEvent(LifecycleEvent.Type.CLOSED)
        )
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        timber.log.Timber.d("WebSocket - onClosing")
        webSocket.close(if (code == 1005) 1000 else code, reason)
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        timber.log.Timber.d("WebSocket - failure, response: $response")
        val event = LifecycleEvent(Exception(t))
        connectionProvider.emitLifecycleEvent(event)

        connectionProvider.setWebSocket(null)
        connectionProvider.emitLifecycleEvent(
            LifecycleEvent(LifecycleEvent.Type.CLOSED)
        )
    }

    override fun onMessage(webSocket: WebSocket, text: String) {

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
                // On a decoding error the list stays empty and the raw text is
                // emitted as one message below.
                timber.log.Timber.e(e, "Error decoding JSON")
            } catch (e: SerializationException) {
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

    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
        // Binary frames are decoded to text and emitted as one message, without frame checks.
        val text = bytes.utf8()
        timber.log.Timber.d("WebSocket - onMessage: $text")

        connectionProvider.emitStompMessage(text)
    }

    override fun onOpen(webSocket: WebSocket, response: Response) {
        timber.log.Timber.d("WebSocket - opened")
        val event = LifecycleEvent(LifecycleEvent.Type.OPENED)
        val headers = response.headers
        // The sorted header map is built but not used further
        TreeMap(headers.names().associate { name -> name to headers[name] }.filterValues { it != null })

        // Connected is set before OPENED is emitted so listeners that react can already send.
        connectionProvider.setConnected(true)
        connectionProvider.emitLifecycleEvent(event)

    }

}
