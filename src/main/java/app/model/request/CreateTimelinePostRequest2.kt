package app.model.request

import app.model3.TimelineData

/**
 * Builds the timeline requests that PostRepository sends: a post and a praise differ only in the type the
 * server reads ("post", "praise", as TimelineItemType names them); a poll is a post whose data holds its options.
 * The sticky expiry comes as the list the caller holds; its first entry is the expiry time.
 */
object CreateTimelinePostRequest2 {
    fun post(authorId: String, data: TimelineData, recipientIds: List<String>, stickyExpiry: List<String>) =
        request("post", authorId, data, recipientIds, stickyExpiry)

    fun praise(authorId: String, data: TimelineData, recipientIds: List<String>, stickyExpiry: List<String>) =
        request("praise", authorId, data, recipientIds, stickyExpiry)

    private fun request(type: String, authorId: String, data: TimelineData, recipientIds: List<String>, stickyExpiry: List<String>) =
        CreateTimelinePostRequest(
            authorId = authorId,
            data = data,
            recipientIds = recipientIds,
            stickyExpiry = stickyExpiry.firstOrNull()?.toLongOrNull(),
            type = type
        )
}
