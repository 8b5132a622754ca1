/*
 * Adds one chip per checked item to a lazy list. Its content-type source is NullLambda, which
 * returns null for any item.
 */
package app.form.contacts

import androidx.compose.foundation.lazy.LazyListScope
import app.belrorel.SenderItem
import app.compose.IndexedItemLookup as ListContentType

class SelectedItemsRow(
    val selected: List<SenderItem>,
    val viewModel: ContactSelectorViewModel,
    val currentKey: String,
    val selectedIds: Set<String>,
    val multiSelect: Boolean,
    val onClick: () -> Unit) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // Unchecked items are removed first, so chip indices refer to the filtered list.
        val selectedList = selected.filter { it.checked }
        scope.items(selectedList.size, null, ListContentType(NullLambda.instance, selectedList, 1)) { index ->
            SelectedItemChip(selectedList, viewModel, currentKey, selectedIds, multiSelect, onClick).invoke(this, index)
        }

    }
}
