/*
 * Wraps an Identifiable as a list item whose id, equality and hash all come from the wrapped item,
 * so wrappers of equal items compare equal.
 */
package search

import ui.list.ListItem

class SearchableItem(val item: Identifiable) : ListItem() {
    override fun id(): Any? {
        return item.id
    }

    override fun toString(): String {
        return "SearchableItem(item=$item)"
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o is SearchableItem && item == o.item) {
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        return item.hashCode()
    }


}
