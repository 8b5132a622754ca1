/*
 * Backs the launchpad screen. On creation it loads translated labels and the launchpad links into
 * state flows, and it raises a loading flag while the links are fetched. trackLinkClick classifies
 * a link's URL and reports the click to the analytics tracker.
 */
package app.launchpad

import analytics.TranslationRepository
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.AppPreferences
import app.lifecycle2.AnalyticsTracker
import app.lifecycle2.isBlogAppUrl
import app.lifecycle2.isBlogArticleUrl
import app.lifecycle2.isCommunityDocumentAppUrl
import app.lifecycle2.isCommunityUrl
import app.lifecycle2.isContentAppUrl
import app.lifecycle2.isEventUrl
import app.lifecycle2.isFileUrl
import app.lifecycle2.isHomepageUrl
import app.lifecycle2.isInternalUrl
import app.lifecycle2.isPageDocumentAppUrl
import app.lifecycle2.isPageUrl
import app.lifecycle2.isTimelinePostUrl
import app.lifecycle2.isUserProfileUrl
import app.lifecycle2.isWikiArticleUrl
import app.repository.LaunchpadRepository
import app.serializers.LaunchpadLink
import app.tracking.toAnalyticsProperties
import com.quaranix.messenger.android.R
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class LaunchpadViewModel(
  val coroutineCtx: CoroutineContext,
  val launchpadRepository: LaunchpadRepository,
  val sharedPrefsStorage: AppPreferences,
  val mixpanelManager: AnalyticsTracker,
  val translationsRepository: TranslationRepository,
) : ViewModel(), CoroutineScope {
  /**
   * items is this same flow instance, so a write through either one is seen by both; it stays
   * empty until a fetch returns links.
   */
  val itemsFlow = MutableStateFlow<List<LaunchpadLink>>(emptyList())
  val items = itemsFlow
  /**
   * Set to true before each links fetch; the fetch clears it when it ends.
   */
  val isLoading = MutableLiveData(false)
  private val job = Job()
  /**
   * Each read joins the injected context with this view model's own job.
   */
  override val coroutineContext: CoroutineContext
    get() = coroutineCtx + job

  private val uiModelFlow = MutableStateFlow(
    LaunchpadListTranslationsUiModel("", "", "")
  )
  val uiModel = uiModelFlow

  private fun fetchTranslations() {
    viewModelScope.launch {
      // compareAndSet retries if another writer changed the value between the read and the set.
      // The new value ignores the old one, so one pass normally succeeds.
      do {
        val oldValue = uiModelFlow.value
        val newValue = LaunchpadListTranslationsUiModel(
          launchpad = translationsRepository.getString(R.string.all_layout_paper_options_title),
          seeAll = translationsRepository.getString(R.string.see_all),
          myFavourites = translationsRepository.getString(R.string.launchpad_favourites_section_title),
        )
      } while (!uiModelFlow.compareAndSet(oldValue, newValue))
    }
  }

  fun trackLinkClick(
    context: String,
    link: LaunchpadLink,
    category: String,
  ) {
    // A null URL is passed to isInternalUrl as it is; the when block below only runs for a
    // non-null URL.
    val sourceType =
      if (isInternalUrl(link.url, sharedPrefsStorage.getDomain())) "internal" else "external"
    // Whether the app opens the linked content natively, and which kind of content it is.
    val result = link.url?.let { url ->
      val domain = sharedPrefsStorage.getDomain()
      // The first match wins, so the order of these checks decides the label. An internal URL that
      // matches both the blog-article and page checks is reported as "Blog article".
      when {
        !isInternalUrl(url, domain) -> Pair(false, "")
        isBlogArticleUrl(url) -> Pair(true, "Blog article")
        isBlogAppUrl(url) -> Pair(true, "Blog App")
        isWikiArticleUrl(url, domain) -> Pair(true, "Wiki article")
        isContentAppUrl(url, domain) -> Pair(true, "Content app")
        isUserProfileUrl(url) -> Pair(true, "User profile")
        isTimelinePostUrl(url, domain) -> Pair(true, "Timeline post")
        isPageUrl(url, domain) -> Pair(true, "Page")
        isCommunityUrl(url, domain) -> Pair(true, "Community")
        isEventUrl(url, domain) -> Pair(true, "Event")
        isFileUrl(url, domain) -> Pair(true, "File")
        isHomepageUrl(url, domain) -> Pair(true, "Homepage")
        isPageDocumentAppUrl(url, domain) -> Pair(true, "Page Document app")
        isCommunityDocumentAppUrl(url, domain) -> Pair(true, "Community Document app")
        else -> Pair(false, "")
      }
    }
    // A link with no URL is reported as not native, with an empty content type.
    val (nativeView, contentType) = result ?: Pair(false, "")

    // The category is sent under both sectionName and categoryType, and nativeSupport is sent as
    // the text "true" or "false".
    mixpanelManager.sendEvent(
      "click_launchpad_link",
      mapOf(
        "sectionName" to category,
        "categoryType" to category,
        "source" to sourceType,
        "contentType" to contentType,
        "context" to context,
        "nativeSupport" to nativeView.toString()
      ).toAnalyticsProperties()
    )
  }

  /** Reports that the launchpad screen was shown. */
  fun logMixpanelEvent(screenName: String) = mixpanelManager.trackScreen(screenName)

  init {
    fetchTranslations()
    // setValue is used here because LiveData's setValue must run on the main thread; the worker
    // below uses postValue.
    isLoading.setValue(true)
    // If fetchLinks returns null, items keep their previous value, which is empty on first load.
    viewModelScope.launch(Dispatchers.IO) {
      try {
        val launchpadLinks = launchpadRepository.fetchLinks()
        if (launchpadLinks != null) {
          do {
            val oldValue = itemsFlow.value
            val newValue = launchpadLinks
          } while (!itemsFlow.compareAndSet(oldValue, newValue))
        }
      } finally {
        // Placed in finally so the flag clears even when the fetch throws.
        isLoading.postValue(false)
      }
    }
  }
}
