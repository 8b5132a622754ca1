package selection

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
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
import app.form.contacts.GroupedContactsList
import app.form.contacts.SelectedItemsRow
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import app.form.contacts.RecipientSearchJob
import kotlinx.coroutines.launch

/** The contact selector's screen (ContactSelectorContent): search, the found recipients and the confirm button. */
object NullChecks {
    /**
     * A search field (each change searches again, RecipientSearchJob), the picked recipients of the field
     * [currentKey], the found ones with a check box each (a tap toggles it, one at a time unless [multiSelect]),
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
            // A tap on a picked chip or on an avatar puts the keyboard of the search field away.
            val keyboard = LocalSoftwareKeyboardController.current
            val hideKeyboard = { keyboard?.hide(); Unit }
            LazyColumn(Modifier.weight(1f)) {
                // The field's picked recipients, then a row each of the found ones under a heading of their initial.
                SelectedItemsRow(chosen[currentKey].orEmpty(), viewModel, currentKey, checkedIds, multiSelect, hideKeyboard).invoke(this)
                GroupedContactsList(viewModel.selectionList, hideKeyboard, false, checkedIds, viewModel, currentKey, multiSelect).invoke(this)
            }
        }
    }
}
