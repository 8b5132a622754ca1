package app.model2

/**
 * The kinds of homepage widget, each with the key the server (and the stored block) names it by.
 * The order is the view type order of the widget list, so new kinds go at the end.
 */
enum class WidgetType(val key: String) {
    TEASER("teaser"),
    LATEST_BLOG_ARTICLES("blog"),
    BLOG_ARTICLE("blogarticle"),
    WIKI_ARTICLE("wikiarticle"),
    LATEST_WIKI_ARTICLES("wiki"),
    TEXT("text"),
    HEADLINE("headline"),
    BOOKMARKING("bookmarking"),
    IMAGE("image"),
    VIDEO("video"),
    DIVIDER("divider"),
    CALLOUT("callout"),
    LATEST_FILES("latestfiles"),
    BUTTON("button"),
    USER_PROFILE("userprofile"),
    DOWNLOADS("downloads"),
    SINGLE_FILE("singlefile"),
    MEDIA("media"),
    RTE("rte"),
    RECOMMENDED_BLOG_ARTICLES("suggestedblogarticles"),
    POLL("poll"),
    PLUGIN("plugin"),
    CODE("code"),
    IFRAME("iframe"),
    UNSUPPORTED("unsupported"),
    PLACEHOLDER("placeholder");

    companion object {
        /**
         * The kind with this key, ignoring case; null for a key no kind has.
         */
        fun fromKey(key: String?): WidgetType? = entries.firstOrNull { it.key.equals(key, ignoreCase = true) }

        /**
         * Like fromKey, with UNSUPPORTED for an unknown key.
         */
        fun from(key: String?): WidgetType = fromKey(key) ?: UNSUPPORTED
    }
}
