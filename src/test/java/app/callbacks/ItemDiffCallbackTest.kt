/*
 * Checks ItemDiffCallback built with 10 and with 4. With 10, notification rows match by
 * notification id, and their content differs when the seen flag differs. With 4, any ListItem
 * matches by its id().
 */
package app.callbacks

import app.model2.Notification2
import app.notification.NotificationUIListItem
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import ui.list.ListItem

/** The list adapters' diff rules: a row keeps its identity by id while its content changes. */
class ItemDiffCallbackTest {

    /**
     * Only the id and seen vary, and every other constructor value is fixed, so the content
     * comparison turns on seen alone.
     */
    private fun notification(id: String, seen: Boolean) = NotificationUIListItem(
        Notification2(id, null, "key", null, null, false, seen, 0L, null, "type", null, null), null
    )

    private class Row(val key: String) : ListItem() {
        override fun id(): Any? = key
    }

    @Test
    fun notificationsAreTheSameRowByIdAndChangedByContent() {
        val callback = ItemDiffCallback(10)
        val unseen = notification("n1", seen = false)

        assertTrue(callback.areItemsTheSame(unseen, notification("n1", seen = true)))
        assertFalse(callback.areContentsTheSame(unseen, notification("n1", seen = true)))
        assertTrue(callback.areContentsTheSame(unseen, notification("n1", seen = false)))
        assertFalse(callback.areItemsTheSame(unseen, notification("n2", seen = false)))
    }

    @Test
    fun otherListsCompareRowsByTheirListItemId() {
        val callback = ItemDiffCallback(4)
        val row = Row("a")

        assertTrue(callback.areItemsTheSame(row, Row("a")))
        // Row does not override equals, and two separate instances with the same key are reported
        // as changed content.
        assertFalse(callback.areContentsTheSame(row, Row("a")))
        assertFalse(callback.areItemsTheSame(row, Row("b")))
    }
}
