/*
 * Wraps a Like as a list item whose identity is the Like itself.
 */
package app.likes

import app.model2.Like
import ui.list.ListItem

data class LikeUIItem (val like: Like) : ListItem() {
    override fun id(): Any = like
}
