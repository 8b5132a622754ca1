package pages

import app.model2.Page

/** A screen that opens the page the user picked from a list of pages (SearchActivity). */
interface PageItemListener {
    fun onPageSelected(pageItem: Page)
}
