/*
 * Holds the contact picker's state: a map from field id to picked items, exposed read-only as
 * items, plus a snapshot list of search results, a search term and a search UI model. Creating the
 * view model starts a recipient search in viewModelScope. updateSelection rewrites both the field
 * map and the snapshot list when a switch is toggled.
 */
package app.form.contacts

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import app.chat.AppPreferences
import app.deeplink.TranslatedViewModel
import app.belrorel.SelectTargetUiModel
import app.belrorel.SenderItem
import analytics.CommentsViewModel
import app.kudos.RecipientRepository as f1_2
import contacts.ContactRepository
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class ContactSelectorViewModel(
    sharedPrefsStorage: AppPreferences,
    contactRepository: ContactRepository,
    coroutineCtx: CoroutineContext,
    translationsRepository: CommentsViewModel,
    val recipientRepository: f1_2
) : TranslatedViewModel(translationsRepository) {

    init {
        Job()
    }

    val termFlow: MutableStateFlow<String> = MutableStateFlow("")
    /**
     * termInput is the same flow object as termFlow, so a write to either is seen through both.
     */
    val termInput: MutableStateFlow<String> = termFlow

    val itemsByField: MutableStateFlow<Map<String, List<SenderItem>>> = MutableStateFlow(emptyMap())
    val items: StateFlow<Map<String, List<SenderItem>>> = itemsByField.asStateFlow()

    val selectionList: SnapshotStateList<SenderItem> = SnapshotStateList()
    /**
     * selectionState refers to the same list object as selectionList.
     */
    val selectionState: SnapshotStateList<SenderItem> = selectionList

    val searchState: MutableStateFlow<SelectTargetUiModel> = MutableStateFlow(SelectTargetUiModel())

    /**
     * This block runs after the properties above are set, because Kotlin runs initializers and
     * init blocks in declaration order. The first search uses an empty term and an empty field id.
     */
    init {
        termInput.value = ""
        viewModelScope
            .launch { RecipientSearchJob(this@ContactSelectorViewModel, "", 0, true, "").run() }
    }

    fun updateSelection(
        fieldId: String,
        item: SenderItem,
        selected: Boolean,
        multiSelect: Boolean
    ) {
        try {
            // The code edits copies and assigns a new map at the end, so the StateFlow sees a new
            // value.
            val fields = itemsByField.value.toMutableMap()
            val updated: MutableList<SenderItem> = fields[fieldId]?.toMutableList() ?: ArrayList()

            when {
                multiSelect -> {
                    val index = updated.indexOfFirst { it.sender.id == item.sender.id }
                    when {
                        // In multi-select, an absent, unselected item is added as checked, and a
                        // present item gets checked = !selected. An absent item reported as
                        // selected is left unchanged.
                        index == -1 && !selected -> updated.add(item.copy(checked = true, committed = false))
                        index >= 0 -> updated[index] = updated[index].copy(checked = !selected, committed = false)
                    }
                }
                else -> {
                    updated.run {
                        clear()
                        // Single select keeps at most one item. Tapping an unselected row replaces
                        // the field's list with that row. Tapping the selected row leaves the list
                        // empty.
                        if (!selected) {
                            add(item.copy(checked = true, committed = false))
                        }
                    }
                }
            }

            fields[fieldId] = updated
            itemsByField.value = fields.toMap()
            // The snapshot list is updated by the same rule, so the search results show the new
            // switch state.
            selectionList.replaceAll(SelectionUpdater(item, selected, multiSelect))
        } catch (e: Exception) {
            // Exceptions are logged and swallowed, so the caller never sees a failure.
            Timber.e(e)
        }
    }
}
