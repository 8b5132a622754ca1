package app.pages

import app.model2.Page

/** Told when the user taps a page in the search results. */
fun interface PageItemClickedHandler {
    fun onPageSelected(page: Page)
}
