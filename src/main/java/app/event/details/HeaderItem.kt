/*
 * A list entry that carries only a header label, such as a month title.
 */
package app.event.details

import ui.list.ListItem

data class HeaderItem(val header: String) : ListItem()
