/*
 * A function object that, when invoked, builds one of thirty serializers chosen by its index:
 * child serializers of the response model classes, two enum serializers with custom serial names,
 * a plain enum serializer, and a sealed-class serializer over the WebSocketResponse subclasses.
 * Because it is a () -> Any, it can stand wherever a zero-argument initializer is expected, for
 * example as the block given to lazy. Each call runs the chosen factory again and keeps nothing
 * between calls, and the result is typed Any, so a caller must cast it to the serializer type it
 * expects.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.serializers

import com.quaranix.messenger.android.io.model.receive.TimeoffResponse
import com.quaranix.messenger.android.io.model.receive.TimelineLikeResponse
import com.quaranix.messenger.android.io.model.receive.WebSocketBaseResponse
import com.quaranix.messenger.android.io.model.receive.WebSocketChannelLeaveResponse
import com.quaranix.messenger.android.io.model.receive.WebSocketChannelStatusUpdatedResponse
import com.quaranix.messenger.android.io.model.receive.WebSocketChannelUpdatedResponse
import com.quaranix.messenger.android.io.model.receive.WebSocketEventType
import com.quaranix.messenger.android.io.model.receive.WebSocketMessageCreatedResponse
import com.quaranix.messenger.android.io.model.receive.WebSocketNotificationResponse
import com.quaranix.messenger.android.io.model.receive.WebSocketPreviewStatusResponse
import com.quaranix.messenger.android.io.model.receive.WebSocketResponse
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.createAnnotatedEnumSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer

// Returns the serializer selected by index
class ChildSerializerLambda(val index: Int) : () -> Any {
    /**
     * Indices 0 to 28 each map to one branch; any other value, negative or above 28, takes the
     * else branch.
     */
    override fun invoke(): Any {
        return when (index) {
            0 -> TimelineLikeResponse.childSerializer()
            1 -> TimeoffResponse.childSerializer()
            2 -> WebSocketBaseResponse.childSerializer()
            // Names are matched to WebSocketEvent constants by position. There are ten names and
            // ten annotation slots, all null, so reordering either the enum constants or this
            // array changes which constant each wire name decodes to.
            3 -> createAnnotatedEnumSerializer("com.quaranix.messenger.android.io.model.receive.WebSocketBaseResponse.SocketEvent", WebSocketEvent.values(), arrayOf<String?>("messageCreated", "", "messageUpdated", "channelUpdated", "channelLeave", "COMMENT_CREATED", "deleted", "updated", "pollAnswer", "reported"), arrayOfNulls<Array<Annotation>>(10), null)
            // One serial name and one empty annotation slot, matched by position to the first
            // LazyEntityType constant.
            4 -> createAnnotatedEnumSerializer("com.quaranix.messenger.android.io.model.receive.WebSocketBaseResponse.SocketItemType", LazyEntityType.values(), arrayOf<String?>("story-post"), arrayOfNulls<Array<Annotation>>(1), null)
            5 -> WebSocketChannelLeaveResponse.childSerializer()
            6 -> WebSocketChannelStatusUpdatedResponse.childSerializer()
            7 -> WebSocketChannelUpdatedResponse.childSerializer()
            8 -> WebSocketMessageCreatedResponse.childSerializer()
            9 -> WebSocketNotificationResponse.childSerializer()
            10 -> WebSocketPreviewStatusResponse.childSerializer()
            11 -> WebSocketEvent.serializer()
            // Unlike the annotated serializers above, this one uses each WebSocketEventType
            // constant's own name as its serial name.
            12 -> createSimpleEnumSerializer("com.quaranix.messenger.android.io.model.receive.WebSocketEventType", WebSocketEventType.values())
            // Subclasses and their serializers are paired by position, thirteen in each array, and
            // the trailing empty array means no class annotations. Adding a subclass needs an
            // entry at the same position in both arrays.
            13 -> SealedClassSerializer("com.quaranix.messenger.android.io.model.receive.WebSocketResponse", WebSocketResponse::class, arrayOf(WebSocketResponse.CommentLikeWebSocketResponse.LikeResponse::class, WebSocketResponse.CommentWebSocketResponse.Created::class, WebSocketResponse.CommentWebSocketResponse.Deleted::class, WebSocketResponse.CommentWebSocketResponse.Reported::class, WebSocketResponse.CommentWebSocketResponse.Updated::class, WebSocketResponse.FileLikeWebSocketResponse.LikeResponse::class, WebSocketResponse.TimelineLikeWebSocketResponse.ItemCreated::class, WebSocketResponse.TimelineLikeWebSocketResponse.ItemDeletedResponse::class, WebSocketResponse.TimelineLikeWebSocketResponse.ItemReportedResponse::class, WebSocketResponse.TimelineLikeWebSocketResponse.ItemShared::class, WebSocketResponse.TimelineLikeWebSocketResponse.LikeResponse::class, WebSocketResponse.TimelineLikeWebSocketResponse.UpdatedResponse::class, WebSocketResponse.TimelinePollWebSocketResponse.Updated::class), arrayOf(WebSocketResponse.CommentLikeWebSocketResponse.LikeResponse.`$serializer`, WebSocketResponse.CommentWebSocketResponse.Created.`$serializer`, WebSocketResponse.CommentWebSocketResponse.Deleted.`$serializer`, WebSocketResponse.CommentWebSocketResponse.Reported.`$serializer`, WebSocketResponse.CommentWebSocketResponse.Updated.`$serializer`, WebSocketResponse.FileLikeWebSocketResponse.LikeResponse.`$serializer`, WebSocketResponse.TimelineLikeWebSocketResponse.ItemCreated.`$serializer`, WebSocketResponse.TimelineLikeWebSocketResponse.ItemDeletedResponse.`$serializer`, WebSocketResponse.TimelineLikeWebSocketResponse.ItemReportedResponse.`$serializer`, WebSocketResponse.TimelineLikeWebSocketResponse.ItemShared.`$serializer`, WebSocketResponse.TimelineLikeWebSocketResponse.LikeResponse.`$serializer`, WebSocketResponse.TimelineLikeWebSocketResponse.UpdatedResponse.`$serializer`, WebSocketResponse.TimelinePollWebSocketResponse.Updated.`$serializer`), emptyArray())
            // From here each pair of indices covers one WebSocketResponse subclass, with one index
            // for childSerializer and one for otherChildSerializer.
            14 -> WebSocketResponse.CommentLikeWebSocketResponse.LikeResponse.childSerializer()
            15 -> WebSocketResponse.CommentLikeWebSocketResponse.LikeResponse.otherChildSerializer()
            16 -> WebSocketResponse.CommentWebSocketResponse.Created.childSerializer()
            17 -> WebSocketResponse.CommentWebSocketResponse.Created.otherChildSerializer()
            // For Deleted the order flips, with otherChildSerializer on the lower index, and
            // Updated, ItemCreated and ItemDeletedResponse follow the same flipped order. An index
            // alone therefore does not say which of the two it returns, so check this table before
            // renumbering.
            18 -> WebSocketResponse.CommentWebSocketResponse.Deleted.otherChildSerializer()
            19 -> WebSocketResponse.CommentWebSocketResponse.Deleted.childSerializer()
            20 -> WebSocketResponse.CommentWebSocketResponse.Reported.childSerializer()
            21 -> WebSocketResponse.CommentWebSocketResponse.Reported.otherChildSerializer()
            22 -> WebSocketResponse.CommentWebSocketResponse.Updated.otherChildSerializer()
            23 -> WebSocketResponse.CommentWebSocketResponse.Updated.childSerializer()
            24 -> WebSocketResponse.FileLikeWebSocketResponse.LikeResponse.childSerializer()
            25 -> WebSocketResponse.FileLikeWebSocketResponse.LikeResponse.otherChildSerializer()
            26 -> WebSocketResponse.TimelineLikeWebSocketResponse.ItemCreated.otherChildSerializer()
            27 -> WebSocketResponse.TimelineLikeWebSocketResponse.ItemCreated.childSerializer()
            // ItemDeletedResponse's childSerializer is reached only through the else branch below.
            28 -> WebSocketResponse.TimelineLikeWebSocketResponse.ItemDeletedResponse.otherChildSerializer()
            else -> WebSocketResponse.TimelineLikeWebSocketResponse.ItemDeletedResponse.childSerializer()
        }
    }
}
