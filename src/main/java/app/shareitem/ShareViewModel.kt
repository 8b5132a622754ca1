package app.shareitem

import analytics.CacheListener
import analytics.ResultWithKeyB
import androidx.lifecycle.j0
import androidx.lifecycle.m0_2
import app.chat.AppPreferences
import app.content2.TimeOffRepository
import app.lifecycle2.FileHelper
import app.lifecycle2.UuidGenerator
import app.belrorel.SenderSelectViewModel
import app.sync.UploadManager
import com.google.android.gms.internal.measurement.f1_2
import app.messaging.AttachmentDaoWrapper
import L0.ComposeHelpers
import Oa.ContactRepository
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
    savedStateHandle: j0,
    attachmentDaoWrapper: AttachmentDaoWrapper,
    uniqizer: UuidGenerator,
    fileUploader: UploadManager,
    translationsRepository: CacheListener,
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
     * A missing saved-state argument becomes "", so callers never see null.
     */
    val shareablePostId = (savedStateHandle.a<String>("shareable_post_id")) ?: ""
    val shareablePostType = (savedStateHandle.a<String>("shareable_post_type")) ?: ""
    /**
     * Starts with all ten texts empty until LoadShareStringsJob fills them.
     */
    private val mutableState =
        MutableStateFlow(
            ShareItemUiModel(
                "", "", "",
                "", "", "", "",
                "", "", ""
            )
        )
    val state: MutableStateFlow<ShareItemUiModel> get() = mutableState
    private val targetState = MutableStateFlow(ResultWithKeyB("", null))
    val targetStateFlow: MutableStateFlow<ResultWithKeyB> get() = targetState
    val searchQuery2 = ComposeHelpers.createComposeStateFlow("")

    /**
     * Own Job for this scope. Cancelling it stops coroutines launched through coroutineContext,
     * not those launched on m0_2.l(this).
     */
    val coroutineContext2: CompletableJob = Job()

    /**
     * Combines the injected context with the scope's own Job, so cancellation follows
     * coroutineContext2.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineCtx + coroutineContext2

    init {
        // Loads translations off the main thread. The compare-and-set write in the job makes this
        // safe even if the state is updated concurrently.
        m0_2.l(this@ShareViewModel).launch(Dispatchers.IO) {
            LoadShareStringsJob(this@ShareViewModel).loadShareStrings()
        }
    }

    override fun onSearch(searchTerm: String) {
        // Next page, 20 items per page
        val pageNumber = ceil((allItems.size.toDouble() / (20))).toInt()
        m0_2.l(this).launch { ShareItemSearchLauncher(this@ShareViewModel, searchTerm, pageNumber, false).search() }
    }

    override fun onQueryChanged(term: String) {
        // Stores the term before searching, so the query is current when the search starts.
        searchQuery.value = term
        // A changed term restarts at page 0 with the reset flag true, unlike onSearch, which
        // appends the next page.
        m0_2.l(this).launch { ShareItemSearchLauncher(this@ShareViewModel, term, 0, true).search() }
    }


}
