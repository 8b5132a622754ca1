package app.feed.widget

/** The kind of app whose widgets a widget list shows: the homepage, a blog or a wiki. */
enum class WidgetAppType {
    APP_TYPE_HOMEPAGE,
    APP_TYPE_BLOG,
    APP_TYPE_WIKI,
}
