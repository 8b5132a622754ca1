/*
 * A MockWebServer answers the first request with a websocket upgrade whose listener, once open,
 * sends a SockJS open frame, a heartbeat, an array of two STOMP frames and a bare CONNECTED frame,
 * then hands its socket over through a queue. The provider's message and lifecycle streams are
 * subscribed to before connect is called, and the test checks the connect header, the three
 * messages in order, and the OPENED then CLOSED events after the server side closes.
 */
package app.sync

import io.reactivex.observers.BaseTestConsumer
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import ua.naiksoftware.stomp.dto.LifecycleEvent

/**
 * The app's websocket provider against a local server: it opens the socket with the connect
 * headers, passes each STOMP frame of a SockJS array on as one message, drops the SockJS open and
 * heartbeat frames, passes a plain frame on whole, and reports the socket's lifecycle.
 */
class StompConnectionProviderTest {

    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun sockJsFramesBecomeStompMessagesAndTheLifecycleIsReported() {
        // Capacity one passes the server's socket from the server thread to the test thread.
        val serverSocket = ArrayBlockingQueue<WebSocket>(1)
        server.enqueue(MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                webSocket.send("o")
                webSocket.send("h")
                // JSON-escaped: each array element decodes to one frame ending in NUL.
                webSocket.send("a[\"MESSAGE\\ndestination:/user/topic/messaging\\n\\n{}\\u0000\",\"MESSAGE\\ndestination:/topic/comment\\n\\n[]\\u0000\"]")
                webSocket.send("CONNECTED\nversion:1.1\n\n\u0000")
                serverSocket.add(webSocket)
            }
        }))
        server.start()
        // replace turns the http scheme into ws.
        val provider = StompConnectionProvider(
            server.url("/api/ws/1/abc/websocket").toString().replace("http", "ws"),
            mapOf("X-CSRF-TOKEN" to "csrf-1"), OkHttpClient(), Json
        )
        val messages = provider.messages().test()
        val lifecycle = provider.lifecycle().test()

        provider.connect().blockingAwait()

        assertEquals("csrf-1", server.takeRequest().getHeader("X-CSRF-TOKEN"))
        // Three values are expected: the open and heartbeat frames give none.
        messages.awaitCount(3, BaseTestConsumer.TestWaitStrategy.SLEEP_10MS, 60_000)
        messages.assertValues(
            "MESSAGE\ndestination:/user/topic/messaging\n\n{}\u0000",
            "MESSAGE\ndestination:/topic/comment\n\n[]\u0000",
            "CONNECTED\nversion:1.1\n\n\u0000"
        )
        // poll waits up to 60 s for the socket; close code 1000 is a normal closure.
        serverSocket.poll(60, TimeUnit.SECONDS)!!.close(1000, "bye")
        // Two events: the open from connect, the close from the server.
        lifecycle.awaitCount(2, BaseTestConsumer.TestWaitStrategy.SLEEP_10MS, 60_000)
        assertEquals(
            listOf(LifecycleEvent.Type.OPENED, LifecycleEvent.Type.CLOSED),
            lifecycle.values().map { it.type }
        )
    }
}
