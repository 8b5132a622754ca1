package app.post

import app.repository.CreatePostRepository

/**
 * Hands out the repository it was built with and never replaces it.
 */
class PostRepositoryWrapper(createPostRepository: CreatePostRepository)
{
    private val postRepository_ = createPostRepository

    val postRepository get() = postRepository_

    /** Posts a poll (its options as the poll's answers) through the repository, its arguments handed on in order. */
    suspend fun createPoll(
        authorId: String,
        message: String,
        recipients: List<String>,
        options: List<String>,
        attachments: List<String>,
    ) = postRepository_.createPoll(authorId, message, recipients, options, attachments)
}
