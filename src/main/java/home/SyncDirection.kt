package home

/**
 * The tabs of the home screen's bottom navigation. [itemId] is the id of the tab's menu item; the
 * badges, the visibility observers and the saved selection look the item up by it, and the feeds
 * tab's feed (NewsFeedsFragment, which only the feeds tab hosts) looks up its own item as 100, the new-chat button (ClickDispatcher kind 6) the chats' as 101.
 */
enum class SyncDirection(val itemId: Int) {
    TIMELINE(102),
    HOME(103),
    FEEDS(100),
    CHANNELS(101),
    GLOBAL_SEARCH(104),
    CONTACTS(105),
    MORE(106),
}
