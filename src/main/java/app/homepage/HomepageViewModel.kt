package app.homepage

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import com.quaranix.messenger.android.io.model.send.AnalyticsEventType
import analytics.CacheListener
import analytics.TranslationRepository
import app.content2.HomepageRepository
import app.deeplink.FeatureFlags
import app.repository2.WidgetRepository
import app.widget.model.WidgetItem as WidgetContainer
import com.quaranix.messenger.android.io.model.receive.HeroTeaserSlide
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class HomepageViewModel(
  val widgetRepository: WidgetRepository,
  val coroutineCtx: CoroutineContext,
  val translationsRepository: CacheListener,
  val featureManager: FeatureFlags,
  val analyticsEventRepository: AnalyticsTracker,
  val homepageRepository: HomepageRepository,
  savedStateHandle: SavedStateHandle,
) : ViewModel(), CoroutineScope {

  /**
   * Without a homepageId argument, loadLandingPage still marks itself loaded but observes nothing
   * and fetches no teasers.
   */
  private val homepageId: String? = savedStateHandle["homepageId"]
  private val job = Job()
  /**
   * Combining the injected context with this job means cancelling the job stops every coroutine
   * launched on this scope.
   */
  override val coroutineContext: CoroutineContext
    get() = coroutineCtx + job

  override fun onCleared() {
    super.onCleared()
    job.cancelChildren()
  }

  /** The translations that the page's confirmation dialogs take their texts from. */
  val dialogEvents: TranslationRepository get() = translationsRepository as TranslationRepository

  val loading = MutableLiveData(false)
  val mediator = MediatorLiveData<List<WidgetContainer>>()
  val liveData = MediatorLiveData<String>()

  var loadedOnce = false
  val teasers = MutableLiveData<List<HeroTeaserSlide>>()
  val senderItem = MutableLiveData<SenderItemResponse>()

  fun loadLandingPage(force: Boolean) {
    // A non-forced call after the first load is a no-op; force loads the widgets again.
    if (!force && loadedOnce) return

    homepageId?.let { id ->
      // flow converted to live data with default context and timeout
      val flowLiveData = (
        widgetRepository.loadWidgets(
          appOrPageId = id,
          typeName = LANDING_PAGE,
          parentType = LANDING_PAGE,
          parentId = null,
          limit = null
        )
      ).asLiveData()
      val observer = Observer<List<WidgetContainer>> { result ->
        mediator.setValue(result)
      }
      // Every load that gets this far adds another source to mediator, so a forced reload stacks a
      // further flow on it.
      mediator.addSource(flowLiveData, observer)
    }
    viewModelScope.launch {
      homepageId?.let {
        widgetRepository.loadHeroTeaser(it)?.let { teaserList ->
          val list = mutableListOf<HeroTeaserSlide>()
          // The top teaser goes first and the rest follow, e.g. top T plus [A, B] gives [T, A, B];
          // either part may be missing.
          teaserList.topic?.topTeaser?.let { list.add(it) }
          teaserList.topic?.teasers?.let { list.addAll(it) }
          teasers.setValue(list)
        }
      }
    }


    // This is set before the launched teaser load finishes, so a second non-forced call will not
    // retry a load still running or failed.
    loadedOnce = true
  }

  private val createdAtMillis = System.currentTimeMillis()

  /**
   * Records the visit of this landing page from the screen's creation to [exitTime] (0 while the
   * page is still open); without a homepageId nothing is recorded.
   */
  fun trackVisit(exitTime: Long) {
    homepageId?.let {
      analyticsEventRepository.saveAnalyticsEvent(it, createdAtMillis, exitTime, AnalyticsEventType.LANDING_PAGE, null)
    }
  }

  /** Loads the homepage [slug] names and publishes it as [senderItem]; an unknown slug publishes nothing. */
  fun loadHomepage(slug: String) {
    launch {
      homepageRepository.loadSender(slug)?.let { senderItem.postValue(it) }
    }
  }

}

private const val LANDING_PAGE = "landing-page"
