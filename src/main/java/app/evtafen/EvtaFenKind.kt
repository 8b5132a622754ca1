package app.evtafen

/**
 * The kinds of app tab a feed screen shows, each with the app key the server sends
 * (AppResponse.key). Passed in intents as the "selectedFeedTab" extra.
 */
enum class EvtaFenKind(val key: String) {
    TIMELINE("timeline"),
    BLOG("blog"),
    FILE_LIBRARY("file-library"),
    ALL_APPS("all_apps"),
    COMMUNITY_INFO("community_info"),
    PAGE_INFO("page_info"),
    USER_PROFILE("user_profile"),
    WIKI("wiki"),
    CONTENT("content"),
    NOTIFICATIONS("notifications"),
    STORIES("stories"),
    EVENTS("events"),
    FORM("form"),
    FORUM("forum"),
    LIST("list"),
    TASK("task"),
    CHAMPIONSHIP("championship"),
    HOMEPAGE("homepage"),
    ;

    companion object {
        /** The tab kinds under the names the feed's analytics reads them by: info, about and the activity stream. */
        @JvmField val INFO = PAGE_INFO
        @JvmField val ABOUT = COMMUNITY_INFO
        @JvmField val ACTIVITY_STREAM_APP = ALL_APPS

        /** [FeedTabsHolder.tabFor], as the feed's analytics calls it. */
        @JvmStatic
        fun fromKey(key: String?): EvtaFenKind? = FeedTabsHolder.tabFor(key)
    }
}

/** Finds the tab kind of an app key; null for a key no tab kind has. */
object FeedTabsHolder {
    @JvmStatic
    fun tabFor(key: String?): EvtaFenKind? = EvtaFenKind.entries.firstOrNull { it.key == key }
}
