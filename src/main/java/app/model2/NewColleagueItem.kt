package app.model2

import ui.list.ListItem

/**
 * Wraps a NewColleague as a list row identified by the colleague's id.
 */
data class NewColleagueItem(val newColleague: NewColleague) : ListItem() {
    override fun id(): Any = newColleague.id
}
