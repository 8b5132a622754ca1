/*
 * Holds the draft text for one channel id, with a shared EMPTY instance.
 */
package app.model2

data class ChannelDraft(
    val channelId: String,
    val draft: String
) {
    companion object {
        val EMPTY = ChannelDraft("", "")
    }
}
