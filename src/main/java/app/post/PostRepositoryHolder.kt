package app.post

import app.repository.CreatePostRepository

/**
 * Hands out the repository it was built with and never replaces it.
 */
class PostRepositoryHolder(createPostRepository : CreatePostRepository)
{
    private val postRepository_ = createPostRepository

    val postRepository get() = postRepository_

    /** Sends a praise through the repository, its arguments handed on in order. */
    suspend fun sendKudos(
        authorId: String,
        recipientIds: List<String>,
        kudosRecipients: List<String>,
        message: String?,
        kudosType: String,
        attachments: List<String>,
    ) = postRepository_.sendPraise(authorId, recipientIds, kudosRecipients, message, kudosType, attachments)
}
