/*
 * Turns one raw websocket text frame into a typed response object in two stages. The route field
 * of a generic envelope selects a family, and for messaging, comment, timeline item and poll
 * routes the event field then selects the exact class. The only state is the injected Json
 * instance, so independent frames can be passed in one after another. Callers receive Any? and
 * must type-check the result. Shared timeline items return an empty ItemShared that is built
 * without reading the frame.
 */
package com.quaranix.messenger.android.io.adapter

import app.serializers.CommentTarget
import app.serializers.WebSocketEvent as EventValue
import app.serializers.FileLikeTarget
import app.serializers.FileReactionTarget
import app.serializers.LikeCommentTarget
import app.serializers.MessagingTarget
import app.serializers.NotificationRoute
import app.serializers.PreviewStatus2
import app.serializers.ReactionCommentTarget
import app.serializers.ReactionContentRoute
import app.serializers.TimelineItemCreatedKey
import app.serializers.TimelineItemKey
import app.serializers.TimelineItemSharedKey
import app.serializers.TimelineLike
import app.serializers.TimelinePollKey

import androidx.annotation.Keep

import com.quaranix.messenger.android.io.model.receive.WebSocketBaseResponse
import com.quaranix.messenger.android.io.model.receive.WebSocketChannelLeaveResponse
import com.quaranix.messenger.android.io.model.receive.WebSocketChannelStatusUpdatedResponse
import com.quaranix.messenger.android.io.model.receive.WebSocketChannelUpdatedResponse
import com.quaranix.messenger.android.io.model.receive.WebSocketMessageCreatedResponse
import com.quaranix.messenger.android.io.model.receive.WebSocketNotificationResponse
import com.quaranix.messenger.android.io.model.receive.WebSocketPreviewStatusResponse
import com.quaranix.messenger.android.io.model.receive.WebSocketResponseCommentLikeWebSocketResponseLikeResponse as CommentLikeLikeResponse
import com.quaranix.messenger.android.io.model.receive.WebSocketResponseCommentWebSocketResponseCreated as Created
import com.quaranix.messenger.android.io.model.receive.WebSocketResponseCommentWebSocketResponseDeleted as Deleted
import com.quaranix.messenger.android.io.model.receive.WebSocketResponseCommentWebSocketResponseReported as Reported
import com.quaranix.messenger.android.io.model.receive.WebSocketResponseCommentWebSocketResponseUpdated as Updated
import com.quaranix.messenger.android.io.model.receive.WebSocketResponseFileLikeWebSocketResponseLikeResponse as FileLikeLikeResponse
import com.quaranix.messenger.android.io.model.receive.WebSocketResponseTimelineLikeWebSocketResponseItemCreated as ItemCreated
import com.quaranix.messenger.android.io.model.receive.WebSocketResponseTimelineLikeWebSocketResponseItemDeletedResponse as ItemDeletedResponse
import com.quaranix.messenger.android.io.model.receive.WebSocketResponseTimelineLikeWebSocketResponseItemReportedResponse as ItemReportedResponse
import com.quaranix.messenger.android.io.model.receive.WebSocketResponseTimelineLikeWebSocketResponseItemShared as ItemShared
import com.quaranix.messenger.android.io.model.receive.WebSocketResponseTimelineLikeWebSocketResponseLikeResponse as TimelineLikeLikeResponse
import com.quaranix.messenger.android.io.model.receive.WebSocketResponseTimelineLikeWebSocketResponseUpdatedResponse as UpdatedResponse
import com.quaranix.messenger.android.io.model.receive.WebSocketResponseTimelinePollWebSocketResponseUpdated as PollUpdated

import kotlinx.serialization.json.Json

/**
 * Keep stops R8/ProGuard shrinking from removing or renaming this class.
 */
@Keep
class SocketAdapter(private val jsonParser: Json) {
    // Decodes the base envelope first, then picks the concrete response type from its route and event.
    fun fromJson(json: String): Any? {
        // Every decode here, this one included, throws a SerializationException if the text is not
        // valid JSON or cannot satisfy the target serializer. Nothing catches it, so the failure
        // reaches the caller.
        val data = jsonParser.decodeFromString(WebSocketBaseResponse.serializer(), json)
        val route = data.route
        // Branches are tested in order with is checks, so the first route type the value matches
        // decides the result.
        return when (route) {
            is MessagingTarget -> when (jsonParser.decodeFromString(WebSocketBaseResponse.serializer(), json).event) {
                // Created and updated messages share one response class. For example, route
                // MessagingTarget with event MESSAGE_UPDATED yields a
                // WebSocketMessageCreatedResponse.
                EventValue.MESSAGE_CREATED, EventValue.MESSAGE_UPDATED -> jsonParser.decodeFromString(WebSocketMessageCreatedResponse.serializer(), json)
                EventValue.CHANNEL_STATUS_UPDATED -> jsonParser.decodeFromString(WebSocketChannelStatusUpdatedResponse.serializer(), json)
                EventValue.CHANNEL_UPDATED -> jsonParser.decodeFromString(WebSocketChannelUpdatedResponse.serializer(), json)
                EventValue.CHANNEL_LEFT -> jsonParser.decodeFromString(WebSocketChannelLeaveResponse.serializer(), json)
                // A messaging frame with no event yields null rather than the envelope. An unknown
                // event instead falls to the else branch and returns a freshly decoded base
                // envelope.
                null -> null
                else -> jsonParser.decodeFromString(WebSocketBaseResponse.serializer(), json)
            }
            is PreviewStatus2 -> jsonParser.decodeFromString(WebSocketPreviewStatusResponse.serializer(), json)
            is CommentTarget -> when (jsonParser.decodeFromString(WebSocketBaseResponse.serializer(), json).event) {
                // Comment events map one-to-one onto the aliased Created, Updated, Deleted and
                // Reported comment response classes.
                EventValue.CREATED -> jsonParser.decodeFromString(Created.serializer(), json)
                EventValue.UPDATED -> jsonParser.decodeFromString(Updated.serializer(), json)
                EventValue.DELETED -> jsonParser.decodeFromString(Deleted.serializer(), json)
                EventValue.REPORTED -> jsonParser.decodeFromString(Reported.serializer(), json)
                // As with messaging, a missing comment event yields null. The like and reaction
                // routes after this block reuse one response class per target, so a timeline like
                // and a content reaction both decode as TimelineLikeLikeResponse.
                null -> null
                else -> jsonParser.decodeFromString(WebSocketBaseResponse.serializer(), json)
            }
            is TimelineLike -> jsonParser.decodeFromString(TimelineLikeLikeResponse.serializer(), json)
            is LikeCommentTarget -> jsonParser.decodeFromString(CommentLikeLikeResponse.serializer(), json)
            is ReactionContentRoute -> jsonParser.decodeFromString(TimelineLikeLikeResponse.serializer(), json)
            is ReactionCommentTarget -> jsonParser.decodeFromString(CommentLikeLikeResponse.serializer(), json)
            is FileLikeTarget -> jsonParser.decodeFromString(FileLikeLikeResponse.serializer(), json)
            is FileReactionTarget -> jsonParser.decodeFromString(FileLikeLikeResponse.serializer(), json)
            is TimelineItemCreatedKey -> jsonParser.decodeFromString(ItemCreated.serializer(), json)
            is TimelineItemSharedKey -> ItemShared()
            is TimelineItemKey -> when (jsonParser.decodeFromString(WebSocketBaseResponse.serializer(), json).event) {
                // Creation of a timeline item is handled by the TimelineItemCreatedKey branch
                // above. Here a null event has no branch of its own, so it returns the base
                // envelope like any unlisted event.
                EventValue.UPDATED -> jsonParser.decodeFromString(UpdatedResponse.serializer(), json)
                EventValue.DELETED -> jsonParser.decodeFromString(ItemDeletedResponse.serializer(), json)
                EventValue.REPORTED -> jsonParser.decodeFromString(ItemReportedResponse.serializer(), json)
                else -> jsonParser.decodeFromString(WebSocketBaseResponse.serializer(), json)
            }
            is TimelinePollKey -> when (jsonParser.decodeFromString(WebSocketBaseResponse.serializer(), json).event) {
                // Only POLL_UPDATED has a dedicated type; any other event, null included, returns
                // the base envelope.
                EventValue.POLL_UPDATED -> jsonParser.decodeFromString(PollUpdated.serializer(), json)
                else -> jsonParser.decodeFromString(WebSocketBaseResponse.serializer(), json)
            }
            is NotificationRoute -> jsonParser.decodeFromString(WebSocketNotificationResponse.serializer(), json)
            // A missing route yields null. Any route type not listed above returns the envelope
            // already decoded at the start, without parsing again.
            null -> null
            else -> data
        }
    }
}
