/*
 * Holds the share screen's state: the post id and type read from saved state, the screen texts,
 * the search query and the target result. At creation, LoadShareStringsJob loads the texts on the
 * IO dispatcher and writes them into the state flow this class exposes. Searches run on
 * viewModelScope through ShareItemSearchLauncher. They either page on from the items already
 * loaded or start again at page 0 when the query changes.
 */
package app.shareitem

import analytics.CacheListener
import analytics.ResultWithKeyB
import analytics.BaseResult
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.chat.AppPreferences
import app.content2.TimeOffRepository
import app.lifecycle2.FileHelper
import app.lifecycle2.UuidGenerator
import app.belrorel.SenderSelectViewModel
import app.sync.UploadManager
import app.kudos.RecipientRepository as f1_2
import app.messaging.AttachmentDaoWrapper
import app.belrorel.SenderItem
import app.contact.ContactRepository
import kotlin.coroutines.CoroutineContext
import kotlin.math.ceil
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow

class ShareViewModel(
    val coroutineCtx: CoroutineContext,
    sharedPrefsStorage: AppPreferences,
    val recipientRepository: f1_2,
    val shareItemRepository: TimeOffRepository,
    contactRepository: ContactRepository,
    savedStateHandle: SavedStateHandle,
    attachmentDaoWrapper: AttachmentDaoWrapper,
    uniqizer: UuidGenerator,
    fileUploader: UploadManager,
    val translationsRepository: CacheListener,
    fileHelper: FileHelper
) : SenderSelectViewModel(
    sharedPrefsStorage,
    contactRepository,
    coroutineCtx,
    attachmentDaoWrapper,
    uniqizer,
    fileUploader,
    translationsRepository,
    fileHelper
), CoroutineScope {
    /**
     * A missing key yields an empty string, not null.
     */
    val shareablePostId = (savedStateHandle.get<String>("shareable_post_id")) ?: ""
    val shareablePostType = (savedStateHandle.get<String>("shareable_post_type")) ?: ""
    /**
     * Every text starts empty, so the screen shows blanks until the loading job replaces this
     * model.
     */
    private val mutableState =
        MutableStateFlow(
            ShareItemUiModel(
                "", "", "",
                "", "", "", "",
                "", "", ""
            )
        )
    /**
     * Hands out the mutable flow itself, so LoadShareStringsJob can call compareAndSet on it.
     */
    val state: MutableStateFlow<ShareItemUiModel> get() = mutableState
    @JvmField val targetState = MutableStateFlow<BaseResult<*>>(ResultWithKeyB("", null))
    val targetStateFlow: MutableStateFlow<BaseResult<*>> get() = targetState
    val searchQuery2 = MutableStateFlow("")

    /**
     * Own Job for this scope. Cancelling it stops coroutines launched through coroutineContext,
     * not those launched on viewModelScope.
     */
    val coroutineContext2: CompletableJob = Job()

    /**
     * Coroutines launched through this scope run on the injected context and are cancelled by
     * coroutineContext2.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineCtx + coroutineContext2

    init {
        // This runs on viewModelScope, so it ends when the view model is cleared, not when
        // coroutineContext2 is cancelled.
        viewModelScope.launch(Dispatchers.IO) {
            LoadShareStringsJob(this@ShareViewModel).loadShareStrings()
        }
    }

    override fun onSearch(searchTerm: String) {
        // Next page, 20 items per page
        val pageNumber = ceil((allItems.size.toDouble() / (20))).toInt()
        viewModelScope.launch { ShareItemSearchLauncher(this@ShareViewModel, searchTerm, pageNumber, false).search() }
    }

    override fun onQueryChanged(term: String) {
        // The query is stored before the search starts, and the search begins at page 0.
        searchQuery.value = term
        viewModelScope.launch { ShareItemSearchLauncher(this@ShareViewModel, term, 0, true).search() }
    }

    /** Who the item is shared as ([SenderSource.getSenderType]). */
    val senderTypeSource = SenderSource(sharedPrefsStorage)

    /** The targets the item is shared with: the selected items that are checked. */
    val shareTargets: List<SenderItem> get() = selectedItems.filter { it.checked }


}

/** Who a shared item is shared as: the signed-in user (the author of the share). */
class SenderSource(private val sharedPrefsStorage: AppPreferences) {
    fun getSenderType(): String = sharedPrefsStorage.userId
}
