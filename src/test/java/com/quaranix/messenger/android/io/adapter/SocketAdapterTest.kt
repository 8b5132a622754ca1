/*
 * Feeds raw JSON frame bodies to SocketAdapter.fromJson and checks the Kotlin type it returns,
 * using a Json configured to ignore unknown keys such as uid. The cases cover a messaging event, a
 * comment deletion, a topic-path like route and a shared-item route. It then covers frames that
 * yield null and one frame that must throw.
 */
package com.quaranix.messenger.android.io.adapter

import com.quaranix.messenger.android.io.model.receive.WebSocketMessageCreatedResponse
import com.quaranix.messenger.android.io.model.receive.WebSocketResponseCommentWebSocketResponseDeleted
import com.quaranix.messenger.android.io.model.receive.WebSocketResponseTimelineLikeWebSocketResponseItemShared
import com.quaranix.messenger.android.io.model.receive.WebSocketResponseTimelineLikeWebSocketResponseLikeResponse
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The mapping of websocket frame bodies to events: the route picks the family, the event the type. */
class SocketAdapterTest {

    // As the app's Json (AppModule.provideJson).
    private val adapter = SocketAdapter(Json { ignoreUnknownKeys = true; coerceInputValues = true; isLenient = true })

    @Test
    fun theRouteAndEventPickTheResponseType() {
        val created = adapter.fromJson(
            """{"uid":"u","route":"messaging","event":"messageCreated","content":{"id":"m1","channelId":"c1"}}""")
        // The cast throws ClassCastException if another type comes back, so this line checks the
        // returned type as well as the nested channelId.
        assertEquals("c1", (created as WebSocketMessageCreatedResponse).content!!.channelId)

        val deleted = adapter.fromJson("""{"route":"comment","event":"deleted","type":"DELETED","content":"k1"}""")
        assertEquals("k1", (deleted as WebSocketResponseCommentWebSocketResponseDeleted).content)

        // Here the route is a full topic path with a trailing segment rather than a short name,
        // and content is null. Only the returned type is checked.
        assertTrue(adapter.fromJson("""{"route":"/topic/like.timeline-item.t1","type":"NULL","content":null}""")
            is WebSocketResponseTimelineLikeWebSocketResponseLikeResponse)
        assertTrue(adapter.fromJson("""{"route":"timeline.item.shared","type":"NULL","content":"x"}""")
            is WebSocketResponseTimelineLikeWebSocketResponseItemShared)

        // Nothing to dispatch: a messaging frame without an event, or a route the app doesn't know.
        assertNull(adapter.fromJson("""{"route":"messaging"}"""))
        assertNull(adapter.fromJson("""{"route":"something.else","event":"updated"}"""))
    }

    @Test(expected = SerializationException::class)
    fun aNotificationWithoutContentIsRejected() {
        // A notification route with no content has to throw SerializationException, unlike the
        // unknown route above, which yields null.
        adapter.fromJson("""{"route":"/user/topic/notification"}""")
    }
}
