/*
 * Turns a socket route string into a TimelineKey, first by exact match and then by pattern search,
 * and writes a key back as its key string. Exact routes such as timeline.item.created are compared
 * as whole strings, so they never fall into the looser timeline.item case. The descriptor declares
 * a primitive string, so formats treat the route as one string value.
 */
package app.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Maps a route string to a TimelineKey, and to null when no known route matches.
 */
object SocketRouteSerializer : KSerializer<TimelineKey?> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("SocketRoute", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): TimelineKey? {
        return when (val input = decoder.decodeString()) {
            "messaging"             -> MessagingTarget.MESSAGING
            "timeline.item.created" -> TimelineItemCreatedKey.KEY
            "timeline.item.shared"  -> TimelineItemSharedKey.KEY
            "timeline.item"         -> TimelineItemKey.KEY
            "timeline.poll"         -> TimelinePollKey.KEY
            "comment"               -> CommentTarget.COMMENT
            else -> when {
                // Patterns are tried from top to bottom with containsMatchIn, so a match anywhere
                // in the string counts and the first hit wins. A route containing both
                // like.comment and notification therefore yields LikeCommentTarget. Each Regex is
                // compiled again on every call, and the first three results keep the whole input
                // string.
                Regex("item\\..+\\..+\\.preview\\.status").containsMatchIn(input)                   -> PreviewStatus2(input)
                Regex("like\\.(blog-article|timeline-item|wiki-article)").containsMatchIn(input)     -> TimelineLike(input)
                Regex("reaction\\.(blog-article|timeline-item|wiki-article)").containsMatchIn(input) -> ReactionContentRoute(input)
                Regex("like\\.comment").containsMatchIn(input)                                       -> LikeCommentTarget.LIKE_COMMENT
                Regex("reaction\\.comment").containsMatchIn(input)                                   -> ReactionCommentTarget.REACTION_COMMENT
                Regex("like\\.file").containsMatchIn(input)                                          -> FileLikeTarget.LIKE_FILE
                Regex("reaction\\.file").containsMatchIn(input)                                      -> FileReactionTarget.REACTION_FILE
                Regex("notification").containsMatchIn(input)                                         -> NotificationRoute.NOTIFICATION
                else -> null
            }
        }
    }

    override fun serialize(encoder: Encoder, value: TimelineKey?) {
        // A null value is written as an empty string.
        val key = value?.key ?: ""
        encoder.encodeString(key)
    }
}
