package app.repository

import model.response.KudosCategoriesResponse
import model.response.TimelineItemResponse

/**
 * Creates timeline posts, praises (kudos) and polls and caches the praise categories.
 */
interface CreatePostRepository {

    suspend fun postTimelinePost(
        authorId: String,
        message: String,
        recipientIds: List<String>,
        attachmentIds: List<String>,
        stickyExpiry: List<String>
    ): TimelineItemResponse

    suspend fun cacheCustomKudosCategories(): KudosCategoriesResponse

    /** The praise categories, fetched and cached for the praise screens. */
    suspend fun fetchKudosCategories(): KudosCategoriesResponse = cacheCustomKudosCategories()

    suspend fun sendPraise(
        authorId: String,
        recipientIds: List<String>,
        addAttachments: List<String>,
        praiseMessage: String?,
        categoryId: String,
        publicVisibility: List<String>
    ): TimelineItemResponse

    suspend fun createPoll(
        authorId: String,
        message: String,
        recipientIds: List<String>,
        options: List<String>,
        attachmentIds: List<String>
    ): TimelineItemResponse
}
