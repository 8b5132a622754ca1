package selection

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.form.contacts.ContactSelectorViewModel
import app.form.contacts.RecipientSearchJob
import kotlinx.coroutines.launch

/** The contact selector's screen (ContactSelectorContent): search, the found recipients and the confirm button. */
object NullChecks {
    /**
     * A search field (each change searches again, RecipientSearchJob), the found recipients of the
     * field [currentKey] with a check box each (a tap toggles it, one at a time unless [multiSelect]),
     * a close button ([onClose]) and the confirm button ([onConfirm]).
     */
    @Composable
    fun showSelectedItems(
        viewModel: ContactSelectorViewModel,
        onClose: () -> Unit,
        currentKey: String,
        multiSelect: Boolean,
        onConfirm: () -> Unit
    ) {
        val term by viewModel.termInput.collectAsState()
        val search by viewModel.searchState.collectAsState()
        val chosen by viewModel.items.collectAsState()
        val checkedIds = chosen[currentKey].orEmpty().filter { it.checked }.map { it.sender.id }.toSet()
        Column(Modifier.fillMaxSize()) {
            Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                TextButton(onClick = onClose) { Text("Close") }
                Text(search.title, Modifier.weight(1f))
                Button(onClick = onConfirm) { Text("Done") }
            }
            OutlinedTextField(
                value = term,
                onValueChange = { value ->
                    viewModel.termInput.value = value
                    viewModel.viewModelScope.launch { RecipientSearchJob(viewModel, value, 0, true, currentKey).run() }
                },
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                placeholder = { Text(search.searchPlaceHolder) },
                singleLine = true
            )
            LazyColumn(Modifier.weight(1f)) {
                items(viewModel.selectionList) { item ->
                    val checked = item.sender.id in checkedIds
                    val toggle = { viewModel.updateSelection(currentKey, item, checked, multiSelect) }
                    Row(
                        Modifier.fillMaxWidth().clickable(onClick = toggle).padding(horizontal = 24.dp, vertical = 12.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(item.sender.displayName ?: "", Modifier.weight(1f))
                        Checkbox(checked = checked, onCheckedChange = { toggle() })
                    }
                }
            }
        }
    }
}
