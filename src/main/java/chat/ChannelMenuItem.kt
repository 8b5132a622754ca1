package chat

/**
 * The single chat's options menu, in the order the screen's selection handling follows (details,
 * archive, mute, unmute, pin, unpin, files).
 */
enum class ChannelMenuItem {
    CHAT_DETAILS,
    ARCHIVE_CHAT,
    MUTE_CHANNEL,
    UNMUTE_CHANNEL,
    PIN_CHANNEL,
    UNPIN_CHANNEL,
    FILES;

    companion object {
        val idMapper = MenuItemIds(values())

        fun itemIdOf(item: ChannelMenuItem): Int = idMapper.idOf(item)

        fun fromItemId(itemId: Int): ChannelMenuItem = idMapper.keyOf(itemId)
    }
}
