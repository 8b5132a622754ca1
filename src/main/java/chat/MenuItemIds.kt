package chat

/**
 * The options-menu item ids of a chat menu's entries: each entry's id is its position (ordinal)
 * plus one, so a menu built from the entries and the selection handling resolve the same ids.
 */
class MenuItemIds<E : Enum<E>>(private val entries: Array<E>) {

    fun idOf(entry: E): Int = entry.ordinal + 1

    /** The entry of a selected item; an item of no entry (the toolbar's up button) is no argument. */
    fun keyOf(itemId: Int): E =
        entries.getOrNull(itemId - 1) ?: throw IllegalArgumentException("No menu entry for item $itemId")
}
