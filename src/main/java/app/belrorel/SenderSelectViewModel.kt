/*
 * Base view model for screens that pick senders from a list. Subclasses handle query changes and
 * searches, and toggleItem keeps the selected list and the full list in step. selectedItems and
 * allItems are Compose snapshot lists, so in-place edits are observable, and selectedItemsFlow
 * wraps the same selected list instance. On creation a coroutine on the IO dispatcher fills
 * uiStateFlow with the translated title and search placeholder.
 */
package app.belrorel

import analytics.CacheListener
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import app.chat.AppPreferences
import app.messaging.AttachmentDaoWrapper
import app.content.AttachmentViewModel
import app.contact.ContactRepository
import app.lifecycle2.FileHelper
import app.lifecycle2.UuidGenerator
import app.logging.Logger3
import app.sync.UploadManager
import com.quaranix.messenger.android.R
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

abstract class SenderSelectViewModel(
    val sharedPrefsStorage: AppPreferences,
    val contactRepository: ContactRepository,
    coroutineCtx: CoroutineContext,
    attachmentDaoWrapper: AttachmentDaoWrapper,
    uniqizer: UuidGenerator,
    fileUploader: UploadManager,
    translationsRepository: CacheListener,
    fileHelper: FileHelper,
) : AttachmentViewModel(
    uniqizer,
    fileUploader,
    attachmentDaoWrapper,
    coroutineCtx,
    translationsRepository,
    fileHelper
) {

    protected val searchQuery = MutableStateFlow("")
    protected val searchQueryView = searchQuery

    val selectedItems = SnapshotStateList<SenderItem>()
    private val selectedItemsView = selectedItems
    /**
     * Holds the very list object behind selectedItems, not a copy of it.
     */
    val selectedItemsFlow = MutableStateFlow(selectedItemsView)
    val selectedItemsFlowView = selectedItemsFlow

    val allItems = SnapshotStateList<SenderItem>()
    protected val allItemsView = allItems

    val uiStateFlow = MutableStateFlow(SelectTargetUiModel())
    val uiStateFlowView = uiStateFlow

    init {
        Job()
        contactRepository.contactDao.observeContact(contactRepository.appPreferences.userId)
        viewModelScope.launch(Dispatchers.IO) {
            while (true) {
                val old = uiStateFlow.value
                // The compare-and-set retries only if another writer changed uiStateFlow between
                // the read and the set. The new model does not depend on old.
                if (uiStateFlow.compareAndSet(old, SelectTargetUiModel(
                        title = translationsRepository.getString(
                            R.string.coyo_chat_select_target_title
                        ),
                        searchPlaceHolder = translationsRepository.getString(
                            R.string.coyo_chat_select_target_search_placeholder,
                            0
                    ))
                )) {
                    break
                }
            }
        }
    }

    abstract fun onQueryChanged(query: String)

    abstract fun onSearch(query: String)

    /**
     * Matches entries by sender id. A sender already in selectedItems gets the inverse of the
     * passed item's checked flag; otherwise a checked copy is appended, so entries are never
     * removed here. Either way committed is reset to false, and the matching allItems entry gets
     * the same inverted flag. Example: passing an item with checked=false checks it in both lists,
     * and passing it with checked=true unchecks both.
     */
    fun toggleItem(item: SenderItem) {
        val all = allItems
        val selected = selectedItems
        try {
            val ix1 = selected.indexOfFirst { it.sender.id == item.sender.id }
            if (ix1 >= 0) {
                val selectedItem = selected[ix1].copy(checked = !item.checked, committed = false)
                selected[ix1] = selectedItem
            } else {
                val addedItem = item.copy(checked = true, committed = false)
                selected.add(addedItem)
            }
            val ix2 = all.indexOfFirst { it.sender.id == item.sender.id }
            if (ix2 >= 0) {
                all[ix2] = all[ix2].copy(checked = !item.checked)
            }
        } catch (e: Exception) {
            Logger3.log(e)
        }
        selectedItemsFlow.value = selected
    }
}
