package app.pages

import app.model2.Page

/** Told when the user taps a page in a page list (PageListAdapter's rows). */
fun interface ReadInput {
    fun onPageClicked(pageItem: Page)
}
