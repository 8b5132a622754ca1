/*
 * Pairs a channel id with a contact id, and EMPTY leaves both blank.
 */
package app.model2

data class SendChannelRead(
    val channelId: String,
    val contactId: String,
) {
    companion object {
        val EMPTY = SendChannelRead("", "")
    }
}
