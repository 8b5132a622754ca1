package app.post

import app.repository.CreatePostRepository

/**
 * Hands out the repository it was built with and never replaces it.
 */
class PostRepositoryWrapper(createPostRepository: CreatePostRepository)
{
    private val postRepository_ = createPostRepository

    val postRepository get() = postRepository_
}
