/*
 * Holds the post composer's state: sender and timeline type read from the saved state, the submit
 * state, and link previews found in the typed text. Text changes run a debounced fetch that merges
 * new previews into linkPreviews. Its mapped form, postLinkPreviews, is what createPost sends
 * along with the stored attachments.
 */
package app.timeline.compose

import analytics.CacheListener
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import app.content.AttachmentViewModel
import app.content2.TimelineActions
import app.lifecycle2.AnalyticsTracker
import app.lifecycle2.FileHelper
import app.lifecycle2.SingleEventLiveData
import app.lifecycle2.UuidGenerator
import app.sync.UploadManager
import com.quaranix.messenger.android.io.model.LinkPreviewResponse
import com.quaranix.messenger.android.io.model.send.WebPreviewsRequest
import app.messaging.AttachmentDaoWrapper
import feature.error.ErrorViewModel
import interactor.LiveDataHolder
import java.util.regex.Pattern
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import links.LinkPreviewFunctions

class CreateTimelineItemViewModel(
    val timelineInteractor: TimelineActions,
    val viewModelErrorHandler: ErrorViewModel,
    coroutineCtx: CoroutineContext,
    fileUploader: UploadManager,
    val attachmentDaoWrapper: AttachmentDaoWrapper,
    uniqizer: UuidGenerator,
    val linkPreviewInteractor: LiveDataHolder,
    val mixpanelManager: AnalyticsTracker,
    translationsRepository: CacheListener,
    savedStateHandle: SavedStateHandle,
    fileHelper: FileHelper,
) : AttachmentViewModel(uniqizer, fileUploader, attachmentDaoWrapper, coroutineCtx, translationsRepository, fileHelper) {

    /**
     * The pending or running preview fetch; each new text cancels it, so only text left unchanged
     * for 400 ms reaches the network.
     */
    var previewJob: Job? = null

    val submitState: SingleEventLiveData<SubmitState> = SingleEventLiveData<SubmitState>().apply {
        setValue(SubmitState.EDITING)
    }

    /**
     * A missing saved-state key falls back to an empty string rather than null.
     */
    val senderId: String = savedStateHandle.get<String>("senderId") ?: ""

    val senderName: String = savedStateHandle.get<String>("senderName") ?: ""

    val timelineType: String = savedStateHandle.get<String>("timelineType") ?: ""

    val linkPreviews: MutableLiveData<List<LinkPreviewResponse>> = MutableLiveData<List<LinkPreviewResponse>>().apply {
        setValue(emptyList())
    }

    /** The shown previews as the post sends them; kept observed, so the post reads them current without a screen observing. */
    val postLinkPreviews = linkPreviews.map(LinkPreviewFunctions<List<LinkPreviewResponse>, WebPreviewsRequest>(1)).apply { observeForever { } }

    /**
     * Later fetches skip any word contained in one of these previews' URLs, so a removed preview
     * is not fetched again.
     */
    val removedLinkPreviews: LinkedHashSet<LinkPreviewResponse> = LinkedHashSet()

    /** Whether link previews of the text are being fetched; the post waits for them. */
    val linkPreviewState = MutableLiveData(false)

    /**
     * Both texts are looked up once, when the view model is built.
     */
    val placeholderText = getTranslation(2131952767)

    val submitText = getTranslation(2131952794)

    fun debouncedFetchLinkPreviews(text: String) {
        previewJob?.cancel()
        previewJob = launch {
            delay(400L)
            // Words of the text that no shown or removed preview already covers
            val urls = text.split(Pattern.compile("\\s")).asSequence()
                .filter(LinkPreviewFunctions(2))
                .filter { word -> linkPreviews.getValue()?.none { it.url?.contains(word) == true } ?: false }
                .filter { word -> !removedLinkPreviews.any { it.url?.contains(word) == true } }
                .map(LinkPreviewFunctions<String, String>(3))
                .distinct()
                .toList()
            // Nothing new to look up, so no loading flag is raised and no request is made.
            if (urls.isEmpty()) {
                return@launch
            }
            linkPreviewState.postValue(true)
            val response = try {
                linkPreviewInteractor.loadPreviews(urls)
            } finally {
                // Clearing the flag in finally means a load that throws still stops the post from
                // waiting.
                linkPreviewState.postValue(false)
            }
            // A null response, an unsuccessful HTTP status or a null body leave the shown previews
            // unchanged.
            if (response != null) {
                if (response.raw().isSuccessful) {
                    val previews = response.body()
                    if (previews != null) {
                        // Locking on the LiveData keeps two overlapping fetches from merging at
                        // the same time.
                        synchronized(linkPreviews) {
                            val merged = linkPreviews.getValue()?.toMutableList() ?: ArrayList()
                            val size = merged.size
                            merged.addAll(
                                previews.sortedWith(LinkPreviewComparator(0)).map {
                                    // New previews are numbered after the existing ones: with 2
                                    // shown and fetched positions 0 and 1, they become 2 and 3; a
                                    // null position counts as 0.
                                    it.copy(position = (it.position ?: 0) + size)
                                },
                            )
                            // The combined list is reordered by the second comparator before it is
                            // published.
                            linkPreviews.postValue(merged.sortedWith(LinkPreviewComparator(1)))
                        }
                    }
                }
            }
        }
    }

    /**
     * Posts [text] as [authorId] on the timeline of [senderId], with the uploaded attachments and the
     * link previews shown; [submitState] tells how it went.
     */
    suspend fun createPost(authorId: String, text: String) = SubmitPostCoroutine(this, authorId, text).invoke(this)
}
