package app.sync

/** The key under which a topic subscription's live data is kept: one key for equal subscriptions. */
object KeyFactory {
    fun key(subscription: CommentQueryParams): String = subscription.toString()
}
