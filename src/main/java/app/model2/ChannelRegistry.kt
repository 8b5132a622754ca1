package app.model2

/**
 * The placeholder channel: no id, no name, nothing stored. Stands for "no channel" where a Channel
 * is needed (no active chat, a channel that could not be created, a response without an id).
 */
object ChannelRegistry {
    private val EMPTY = Channel("", null, null, null, Long.MIN_VALUE, null, null, null, null)

    fun empty(): Channel = EMPTY

    fun defaultChannel(): Channel = EMPTY

    fun create(): Channel = EMPTY
}
