package feed

/** Told of a back press after PageSubscriptionDetailActivity's own back handling. */
fun interface BackPressHandler {
    fun onBackPressed()
}
