/*
 * Builds timeline requests for plain posts, praise and polls, sends each through
 * apiService.fetchTimelineItem and returns the created item, and also fetches praise categories
 * and stores them in the session store. Every post-creating method reads the current user's id
 * from the session store at call time and uses it as the only recipient when the caller passes no
 * recipients.
 */
package app.repository

import app.model.request.CreateTimelinePostRequest2
import app.model3.KudosData
import app.model3.PollOptionData
import app.model3.TimelineData
import app.search.ApiService
import kotlinx.coroutines.flow.first
import model.response.KudosCategoriesResponse
import model.response.TimelineItemResponse as TimelineItem
import session.SessionStore

class PostRepository(
    private val apiService: ApiService,
    private val sharedDataStore: SessionStore
) : CreatePostRepository {

    override suspend fun postTimelinePost(
        authorId: String,
        message: String,
        recipientIds: List<String>,
        attachmentIds: List<String>,
        stickyExpiry: List<String>
    ): TimelineItem {
        val requestModel = CreateTimelinePostRequest2.post(
            authorId = authorId,
            data = TimelineData(message = message, attachmentIds = attachmentIds),
            recipientIds = recipientIds.ifEmpty { listOf(sharedDataStore.getUserId().orEmpty()) },
            stickyExpiry = stickyExpiry
        )

        return apiService.fetchTimelineItem(requestModel)
    }

    /**
     * Get all custom praise categories.
     *
     * Additionally, store them in a JSON format.
     */
    override suspend fun cacheCustomKudosCategories(): KudosCategoriesResponse {
        val kudosCategories = apiService.fetchKudosCategories()

        // The save runs only after the fetch returns, so a failing fetch propagates its exception
        // and leaves the stored categories unchanged.
        sharedDataStore.saveKudosCategories(kudosCategories)

        return kudosCategories
    }

    override suspend fun sendPraise(
        authorId: String,
        recipientIds: List<String>,
        addAttachments: List<String>,
        praiseMessage: String?,
        categoryId: String,
        publicVisibility: List<String>
    ): TimelineItem {
        // Built with the praise factory, not the post factory; addAttachments goes into senderIds
        // of the praise data, and publicVisibility is sent as stickyExpiry.
        val requestModel = CreateTimelinePostRequest2.praise(
            authorId = authorId,
            data = TimelineData(
                message = praiseMessage.orEmpty(),
                praise = KudosData(type = categoryId, senderIds = addAttachments)
            ),
            recipientIds = recipientIds.ifEmpty { listOf(sharedDataStore.getUserId().orEmpty()) },
            stickyExpiry = publicVisibility
        )

        return apiService.fetchTimelineItem(requestModel)
    }

    /** A poll: a post with the question as its message and one option per answer, to the given timelines (none: the user's own). */
    override suspend fun createPoll(
        authorId: String,
        message: String,
        recipientIds: List<String>,
        options: List<String>,
        attachmentIds: List<String>
    ): TimelineItem {
        // Uses the plain post factory with no sticky expiry; each option string is wrapped in its
        // own PollOptionData, keeping the caller's order.
        val requestModel = CreateTimelinePostRequest2.post(
            authorId = authorId,
            data = TimelineData(message = message, options = options.map { PollOptionData(it) }, attachmentIds = attachmentIds),
            recipientIds = recipientIds.ifEmpty { listOf(sharedDataStore.getUserId().orEmpty()) },
            stickyExpiry = emptyList()
        )

        return apiService.fetchTimelineItem(requestModel)
    }
}
