/*
 * Renders one entry of items, chosen by the index that the lazy list passes to invoke. The row
 * shows the sender's name and forwards a tap anywhere on it to onClick. Its close button asks the
 * view model's updateSelection to change that sender's state in the field currentKey.
 */
package app.form.contacts

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.belrorel.SenderItem

/** One picked recipient of the field [currentKey] above the contact list (SelectedItemsRow): its name, and a button that unpicks it. */
class SelectedItemChip(
    private val items: List<SenderItem>,
    private val viewModel: ContactSelectorViewModel,
    private val currentKey: String,
    private val selectedIds: Set<String>,
    private val multiSelect: Boolean,
    private val onClick: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items; an index past the end throws.
        val item = items[index]
        Row(Modifier.clickable(onClick = onClick).padding(horizontal = 24.dp), verticalAlignment = Alignment.CenterVertically) {
            // A sender without a display name shows an empty label.
            Text(item.sender.displayName ?: "")
            // The Boolean passed on is whether this sender's id is in selectedIds. updateSelection
            // therefore receives the sender's current picked state, together with multiSelect.
            IconButton(onClick = { viewModel.updateSelection(currentKey, item, item.sender.id in selectedIds, multiSelect) }) {
                Icon(Icons.Filled.Close, contentDescription = null)
            }
        }
    }
}
