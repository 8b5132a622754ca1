package app.news

import app.model2.News

/** The articles that a news detail screen shows along with its own (its widgets). */
class NewsWidgets {
    /** The articles last handed over; empty until then. */
    var items: List<News> = emptyList()
        private set

    /** Takes [widgets] as the articles shown; null clears them. */
    fun setWidgets(widgets: List<News>?) {
        items = widgets.orEmpty()
    }
}
