package chat

/**
 * The group chat's options menu, in the order the screen's selection handling follows (details,
 * leave, mute, unmute, pin, unpin, media).
 */
enum class ChatSection {
    GROUP_DETAILS,
    LEAVE_CONVERSATION,
    MUTE_CHANNEL,
    UNMUTE_CHANNEL,
    PIN_CHANNEL,
    UNPIN_CHANNEL,
    CHANNEL_MEDIA;

    companion object {
        val ids = MenuItemIds(values())

        fun idOf(section: ChatSection): Int = ids.idOf(section)

        /** The menu item id of [section], as the menu is built. */
        fun indexOf(section: ChatSection): Int = ids.idOf(section)
    }
}
