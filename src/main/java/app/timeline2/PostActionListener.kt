package app.timeline2

/** Told when the user removes a post from the timeline. */
interface PostActionListener {
    fun onRemovePost(postId: String)
}
