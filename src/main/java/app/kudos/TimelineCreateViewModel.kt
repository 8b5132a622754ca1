package app.kudos

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.io.model.UploadState
import app.kudos.RecipientRepository as f1_2
import app.data.ContactRepository as CommunityRepository

import app.belrorel.SenderSelectViewModel as AttachmentViewModel
import app.content2.PageRepository
import app.content2.TimelineActions
import app.chat.AppPreferences
import app.contacts.ContactRepository
import app.messaging.AttachmentDaoWrapper
import app.deeplink.FeatureFlags
import app.lifecycle2.AnalyticsTracker
import app.lifecycle2.FileHelper
import app.lifecycle2.UuidGenerator
import app.news.FeedType
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.state.ComposeHelpers
import androidx.compose.runtime.MutableState as ComposeStateFlow
import app.sync.UploadManager
import app.timeline2.TimelineCreateType
import analytics.CacheListener
import feature.error.ErrorViewModel

import model.response.KudosCategory
import model.response.KudosCategoryImage

import app.model3.Attachment
import app.model2.FileUpload

import java.util.Locale

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Holds the state for creating a kudos or poll; it is its own coroutine scope, built from the
 * injected context plus a job owned here.
 */
class TimelineCreateViewModel(
    savedStateHandle: SavedStateHandle,
    recipientRepository: f1_2,
    contactRepository: ContactRepository,
    viewModelErrorHandler: ErrorViewModel,
    sharedPrefsStorage: AppPreferences,
    coroutineCtx: CoroutineContext,
    attachmentDaoWrapper: AttachmentDaoWrapper,
    uniqizer: UuidGenerator,
    fileUploader: UploadManager,
    translationsRepository: CacheListener,
    fileHelper: FileHelper,
    @JvmField val pageRepository: PageRepository,
    @JvmField val communityRepository: CommunityRepository,
    @JvmField val timelineInteractor: TimelineActions,
    @JvmField val mixpanelManager: AnalyticsTracker,
    @JvmField val featureManager: FeatureFlags
) : CoroutineScope, AttachmentViewModel(sharedPrefsStorage, contactRepository, coroutineCtx, attachmentDaoWrapper, uniqizer, fileUploader, translationsRepository, fileHelper) {

    /**
     * Recomputed on each access, but job is fixed at construction, so all launches through this
     * scope share one cancellable parent.
     */
    override val coroutineContext: CoroutineContext
        get() = baseContext + job

    @JvmField
    val recipientRepository: f1_2
    /** The screen's texts, as the recipient search formats its placeholder. */
    val translations: CacheListener = translationsRepository
    @JvmField
    val viewModelErrorHandler: ErrorViewModel
    @JvmField
    val baseContext: CoroutineContext
    @JvmField
    val job: CompletableJob
    @JvmField
    val senderId: String
    /** The timeline the poll or kudos goes to (none: the user's own), under the name the submits read it. */
    val textInput: String get() = senderId
    @JvmField
    val feedType: FeedType
    @JvmField
    val createType: TimelineCreateType
    @JvmField
    val kudosTypes: List<String>
    @JvmField
    val selectedKudosType: ComposeStateFlow<KudosCategory>
    @JvmField
    val selectedKudosTypeRef: ComposeStateFlow<KudosCategory>

    // Names the category load (KudosActionHandler) reads the chosen category and the kudos types under.
    val selectedTheme: ComposeStateFlow<KudosCategory> get() = selectedKudosType
    val themeIds: List<String> get() = kudosTypes
    @JvmField
    val searchTextState: ComposeStateFlow<String>
    @JvmField
    val searchTextStateRef: ComposeStateFlow<String>
    @JvmField
    val loadingState: ComposeStateFlow<Boolean>
    @JvmField
    val loadingStateRef: ComposeStateFlow<Boolean>
    @JvmField
    val sendingState: ComposeStateFlow<Boolean>
    @JvmField
    val sendingStateRef: ComposeStateFlow<Boolean>
    @JvmField
    val uiState: MutableStateFlow<CreatePollOrKudosUiModel>
    @JvmField
    val uiStateRef: MutableStateFlow<CreatePollOrKudosUiModel>
    @JvmField
    val selectedRecipients: SnapshotStateList<Any>
    @JvmField
    val selectedRecipientsRef: SnapshotStateList<Any>

    override fun onSearch(searchTerm: String) {
        // Next page index derived from the number of already loaded items, 20 per page
        val page = Math.ceil(allItems.size.toDouble() / 20).toInt()
        viewModelScope.async(block = SearchRecipientsCoroutine(this, searchTerm, page, false))
    }

    /**
     * A new term restarts at page 0 and passes true, unlike paging through onSearch which passes
     * false.
     */
    override fun onQueryChanged(term: String) {
        searchQuery.value = term
        viewModelScope.async(block = SearchRecipientsCoroutine(this, term, 0, true))
    }

    /**
     * Only uploads in UPLOADED state are returned; missing uid, content type or filename become
     * empty strings instead of dropping the entry.
     */
    fun getUploadedAttachments(): List<Attachment> {
        val attachmentsList = (attachmentItems.getValue() as List<FileUpload>?) ?: return emptyList()
        return attachmentsList.filter { it.uploadState == UploadState.UPLOADED }
            .map { Attachment(it.serverUid ?: "", it.contentType ?: "", it.filename ?: "") }
    }

    init {
        this.recipientRepository = recipientRepository
        this.viewModelErrorHandler = viewModelErrorHandler
        this.baseContext = coroutineCtx
        this.job = Job()

        // Missing navigation arguments fall back to an empty sender, the personal timeline and the
        // kudos type.
        val senderIdArg = savedStateHandle.get<String>("senderId")
        this.senderId = senderIdArg ?: ""

        val feedTypeArg = savedStateHandle.get<FeedType>("feedType")
        this.feedType = feedTypeArg ?: FeedType.PERSONAL_TIMELINE

        val createTypeArg = savedStateHandle.get<TimelineCreateType>("timelineCreateType")
        this.createType = createTypeArg ?: TimelineCreateType.KUDOS

        // The first entry is the initially selected kudos type, so list order decides the default.
        this.kudosTypes = listOf("CELEBRATE", "APPRECIATE", "RECOGNIZE")
        this.selectedKudosType = ComposeHelpers.stateOf(
            KudosCategory(
                kudosTypes.first(),
                KudosCategoryImage()
            )
        )
        this.selectedKudosTypeRef = selectedKudosType

        val arg = ""
        this.searchTextState = ComposeHelpers.stateOf(arg)
        this.searchTextStateRef = searchTextState

        val arg2 = false
        this.loadingState = ComposeHelpers.stateOf(arg2)
        this.loadingStateRef = loadingState

        this.sendingState = ComposeHelpers.stateOf(arg2)
        this.sendingStateRef = sendingState

        this.uiState = MutableStateFlow(
            CreatePollOrKudosUiModel(
                "", "", "", "", "", "", "", "", "", "", "", "", "", ""
            )
        )
        this.uiStateRef = uiState

        // The recipient list starts with two empty-string entries, not empty.
        val initialRecipients = arrayOf("", "")
        this.selectedRecipients = SnapshotStateList<Any>().apply {
            addAll(initialRecipients.toList())
        }
        this.selectedRecipientsRef = selectedRecipients

        // Triggers an initial recipient search with the empty term once the state fields exist; it
        // must stay after their assignment.
        onQueryChanged(arg)

        // Strings are loaded off the main thread and published with a compare-and-set loop so a
        // concurrent update to uiState is retried against the latest value instead of being
        // overwritten.
        viewModelScope.launch(Dispatchers.IO) {
            do {
                val value = uiState.value
                val instance = CreatePollOrKudosUiModel(
                    getString(R.string.new_poll),
                    getString(R.string.write_something_about_poll),
                    getString(R.string.create_kudos),
                    getString(R.string.publish),
                    if (feedType == FeedType.PAGE_TIMELINE) {
                        // The audience word is lowercased with the root locale and embedded into
                        // the members-only sentence.
                        getString(R.string.subscribers_only).lowercase(Locale.ROOT)
                    } else {
                        getString(R.string.members_only).lowercase(Locale.ROOT)
                    }.let { act ->
                        getString(R.string.kuso_only_members_can_see, act)
                    },
                    getString(R.string.visible_for_everyone),
                    getString(R.string.send_kudos_to),
                    getString(R.string.write_message),
                    getString(R.string.write_kudos_message),
                    getString(R.string.kudos_type),
                    getString(R.string.add_colleagues),
                    getString(R.string.kudos_type_celebrate),
                    getString(R.string.kudos_type_appreciate),
                    getString(R.string.kudos_type_recognize)
                )
            } while (!uiState.compareAndSet(value, instance))
        }

        // Extra loading depends on the feed the item is created in
        when (feedType.ordinal) {
            // Dispatch is on the enum ordinal, so reordering FeedType constants changes which
            // branch runs; ordinal 0 and others load nothing extra.
            1 -> {
                viewModelScope.launch { ObserveSelectedCoroutine(this@TimelineCreateViewModel) }
            }
            2 -> {
                // The delayed sender is only added when a sender id was supplied.
                if (senderId.length > 0) {
                    viewModelScope.launch(Dispatchers.IO) { AddDelayedSenderCoroutine(this@TimelineCreateViewModel) }
                }
            }
            3 -> {
                viewModelScope.launch { ObserveResultsCoroutine(this@TimelineCreateViewModel) }
            }
        }
    }

    @JvmField
    val titleText = localizedText(2131952615)

    /** The screen's text [id] in the user's language, with [formatArgs]. */
    fun getString(id: Int, vararg formatArgs: Any): String = translate(id, *formatArgs)

    /** The screen's text [id] in the user's language, updated when the translations change. */
    fun localizedText(id: Int): LiveData<String> = translateLive(id)

    /** What is made: a poll or a kudos (the name that the form's pieces read). */
    val mode: TimelineCreateType get() = createType

    /** The screen's texts, under the name that the form's pieces read. */
    val uiTranslations: MutableStateFlow<CreatePollOrKudosUiModel> get() = uiState

    /** The text of the poll or kudos being written. */
    val inputText: ComposeStateFlow<String> get() = searchTextState

    /** The kudos type or category chosen. */
    val selectedCategoryState: ComposeStateFlow<KudosCategory> get() = selectedKudosType

    /** Chooses one of the built-in kudos types ([kudosTypes]). */
    fun selectTheme(type: String) {
        selectedKudosType.value = KudosCategory(type, KudosCategoryImage())
    }

    /** Chooses one of the server's kudos categories. */
    fun selectCategory(category: KudosCategory) {
        selectedKudosType.value = category
    }

    /** The poll's answers being written: two empty ones to begin with. */
    @JvmField
    val pollOptions: SnapshotStateList<String> = SnapshotStateList<String>().apply { addAll(listOf("", "")) }

    /** Adds an empty answer, up to eight. */
    fun addPollOption() {
        if (pollOptions.size < 8) pollOptions.add("")
    }

    fun updatePollOption(index: Int, text: String) {
        pollOptions[index] = text
    }

    /** The feature flags, under the name that the form's pieces read. */
    val featureFlags: FeatureFlags get() = featureManager

    /** The chosen kudos type's id. */
    val selectedThemeState: androidx.compose.runtime.State<String> =
        androidx.compose.runtime.derivedStateOf { selectedKudosType.value.id }

    /** Unchecks a colleague the kudos goes to. */
    fun removeRecipient(item: app.belrorel.SenderItem) {
        if (item.checked) toggleItem(item)
    }

    /** The colleagues the kudos goes to (the checked ones), as they change. */
    val selectedRecipientsFlow: kotlinx.coroutines.flow.Flow<List<app.belrorel.SenderItem>> =
        androidx.compose.runtime.snapshotFlow { selectedItems.filter { it.checked } }

    /** The colleagues the kudos goes to now. */
    val initialSelectedRecipients: List<app.belrorel.SenderItem> get() = selectedItems.filter { it.checked }

    /** The analytics that a posted poll or kudos is reported to. */
    val analytics: AnalyticsTracker get() = mixpanelManager

    /** The screen's name in analytics: create_poll or create_kudos. */
    val screenName: String get() = "create_" + createType.name.lowercase(Locale.ROOT)

    /** The kudos form's errors are shown as toasts (the form shows only for a kudos). */
    val showCreateBanner: LiveData<Boolean> = androidx.lifecycle.MutableLiveData(createType == TimelineCreateType.KUDOS)

    /** Set once the poll or kudos is posted: the screen then closes. */
    @JvmField
    val postCreatedState: ComposeStateFlow<Boolean> = ComposeHelpers.stateOf(false)

    fun onPostCreated(item: model.TimelineItem) {
        postCreatedState.value = true
    }

    /** The files attached so far, with their upload state. */
    val fileUploads: LiveData<ArrayList<FileUpload>> get() = attachmentItems

    /** Attaches the files the user picked or took. */
    fun addFiles(uris: List<android.net.Uri>) {
        uris.forEach { addAttachment(it) }
    }

    /** Drops an answer; a poll keeps at least two. */
    fun removePollOption(index: Int) {
        if (pollOptions.size > 2) pollOptions.removeAt(index)
    }
}
