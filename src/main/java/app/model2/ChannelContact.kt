/*
 * Pairs a channel id with a contact id and nullable active and deleted flags.
 */
package app.model2

data class ChannelContact(
    val channelId: String,
    val contactId: String,
    val active: Boolean?,
    val deleted: Boolean?
)
