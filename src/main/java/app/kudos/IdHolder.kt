package app.kudos

import app.model2.PraiseData
import app.model2.TimelineData
import com.quaranix.messenger.android.io.model.receive.ImageUrls
import com.quaranix.messenger.android.io.model.receive.PollWidgetOptionResponse
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse
import model.response.SenderItemResponse2

/**
 * Maps the shared layer's sender and item data (what POST /timeline-items answers) to the app's
 * own models, which the timeline stores.
 */
object IdHolder {

    fun toSenderItem(sender: SenderItemResponse2): SenderItemResponse =
        SenderItemResponse(
            sender.id,
            sender.slug,
            sender.created,
            sender.modified,
            sender.displayName,
            sender.displayNameInitials,
            sender.color,
            sender.`public`,
            ImageUrls(sender.imageUrls.cover, sender.imageUrls.avatar),
            sender.typeName,
            sender.externalWorkspaceMember,
        )

    /** The message, a kudos' category and praised senders, and a poll's answers numbered in order. */
    fun toTimelineData(data: app.model3.TimelineData): TimelineData =
        TimelineData(
            message = data.message,
            praise = data.praise?.let { PraiseData(it.type, it.senderIds) },
            options = data.options?.mapIndexed { index, option -> PollWidgetOptionResponse(index, option.answer) },
        )
}
