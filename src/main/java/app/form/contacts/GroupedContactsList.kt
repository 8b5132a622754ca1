/*
 * Fills a lazy list with contacts grouped by the upper-cased first letter of their name. Each
 * group gets a heading item followed by one ContactItem row per contact. Groups appear in the
 * order their first member occurs in contacts, because a LinkedHashMap keeps insertion order.
 */
package app.form.contacts

import androidx.compose.foundation.lazy.LazyListScope
import app.ui.lazylist.ButtonContent
import app.ui.lazylist.ListItemAccessor
import app.belrorel.SenderItem
import java.util.LinkedHashMap
import java.util.Locale

class GroupedContactsList(
    private val contacts: List<SenderItem>,
    private val onAction: () -> Unit,
    private val enabled: Boolean,
    private val selectedIds: Set<String>,
    private val viewModel: ContactSelectorViewModel,
    private val currentKey: String,
    private val showRequired: Boolean
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // Group contacts by the upper-cased first letter of their display name
        val grouped = LinkedHashMap<String?, MutableList<SenderItem>>()
        // For example, bob, Ann and bill give group B holding bob and bill, then group A holding
        // Ann. A null or empty name gives a null key.
        contacts.forEach { item ->
            val initial = item.sender.displayName
                ?.firstOrNull()?.let { it.toString().uppercase(Locale.ROOT) }
            grouped.getOrPut(initial) { ArrayList() }.add(item)
        }

        // Headings are keyed by group position, while contact rows pass a null key.
        grouped.entries.forEachIndexed { idx, (letter, itemsInGroup) ->
            scope.item(key = idx) {
                // A contact without a display name falls in a group with an empty heading.
                ButtonContent(text = letter.orEmpty(), variant = 3).invoke(this)
            }
            scope.items(
                itemsInGroup.size,
                null,
                ListItemAccessor(7, itemsInGroup)
            ) { index ->
                ContactItem(itemsInGroup, onAction, enabled, selectedIds, viewModel, currentKey, showRequired)
                    .invoke(this, index)
            }
        }
    }
}
