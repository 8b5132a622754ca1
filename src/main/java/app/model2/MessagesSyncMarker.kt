/*
 * Pairs a channel id with a minimum and a maximum updatedId. The default, built once on first use,
 * spans Long.MIN_VALUE to 0.
 */
package app.model2

data class MessagesSyncMarker(
    val minLastSyncedUpdatedId: Long,
    val maxLastSyncedUpdatedId: Long,
    val channelId: String
) {
    companion object {
        val lazyDefault = lazy {
            MessagesSyncMarker(
                minLastSyncedUpdatedId = Long.MIN_VALUE,
                maxLastSyncedUpdatedId = 0L,
                channelId = ""
            )
        }
    }
}
