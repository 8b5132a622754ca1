/*
 * Wraps a Page as a list item whose identity is the page's id.
 */
package app.pages

import app.model2.Page
import ui.list.ListItem

data class PageItem(val page: Page) : ListItem() {
    override fun id(): Any? {
        return page.id
    }
}
