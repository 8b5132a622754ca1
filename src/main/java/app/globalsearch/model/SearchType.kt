package app.globalsearch.model

/**
 * A kind of global-search result. [key] is the type name the server uses (aggregations, typed
 * search requests); HomeUtils and the filter labels dispatch on the ordinal of the first nine.
 */
enum class SearchType(val key: String) {
    EVERYTHING("everything"),
    PAGE("page"),
    COMMUNITY("workspace"),
    EVENT("event"),
    TIMELINE_POST("timeline_item"),
    BLOG_ARTICLE("blog_article"),
    WIKI_ARTICLE("wiki_article"),
    FILE("file"),
    USER("user"),
    TIMELINE("timeline"),
    PROJECT("project");

    /** Sort position of the type's group and filter chip. */
    @JvmField val index: Int = ordinal

    /** The type as sent to the typed search request. */
    val value: String get() = key

    /** The type as named in analytics events. */
    val analyticsType: String get() = key

    /** View id of the type's filter chip. */
    val chipId: Int get() = ordinal + 1

    fun typeName(): String = key

    /** The label of the type's filter chip. */
    val title: String
        get() = when (this) {
            EVERYTHING -> "Everything"
            PAGE -> "Pages"
            COMMUNITY -> "Communities"
            EVENT -> "Events"
            TIMELINE_POST -> "Timeline posts"
            BLOG_ARTICLE -> "Blog articles"
            WIKI_ARTICLE -> "Wiki articles"
            FILE -> "Files"
            USER -> "People"
            TIMELINE -> "Timelines"
            PROJECT -> "Projects"
        }

    companion object {
        fun fromKey(key: String?): SearchType? = entries.firstOrNull { it.key.equals(key, ignoreCase = true) }
    }
}
