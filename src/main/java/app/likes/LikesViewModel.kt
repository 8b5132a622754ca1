/*
 * Holds the state of a likes screen for one target read from the saved state: a paged list of
 * likes backed by the repository, translated title and error text, and a coroutine scope tied to
 * the view model's lifetime. Construction launches one coroutine through that scope, and clearing
 * the view model cancels the job behind it, which stops that coroutine.
 */
package app.likes

import analytics.CacheListener
import analytics.LikeRepository
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.LiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.model2.Like
import app.deeplink.FeatureFlags
import app.deeplink.TranslatedViewModel
import app.model2.LikeTarget
import app.pages.PagedBoundaryCallback
import com.quaranix.messenger.android.R
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

public class `LikesViewModel`(
  private val coroutineCtx: CoroutineContext,
  public val repository: LikeRepository,
  featureManager: FeatureFlags,
  translationsRepository: CacheListener,
  savedStateHandle: SavedStateHandle,
) : TranslatedViewModel(translationsRepository),
    CoroutineScope {
  /**
   * Declared before the init block because the launch there reads coroutineContext, which adds
   * this job.
   */
  private val job: CompletableJob = Job()

  /**
   * A missing key yields an empty id, which makes LikesSyncLambda return without fetching.
   */
  public val targetId: String = savedStateHandle.get<String>("key_id") ?: ""

  public val targetType: String = savedStateHandle.get<String>("key_type") ?: ""

  public val target: LikeTarget = LikeTarget(targetId, targetType)

  /**
   * Loads pages of 20 items.
   */
  public val pagedList = LivePagedListBuilder(repository.getLikes(targetId, targetType), 20)
      .setBoundaryCallback(PagedBoundaryCallback(this, 6) as PagedList.BoundaryCallback<LikeUIItem>)
      .build()

  init {
    launch { RefreshCoroutine(this@LikesViewModel).invoke() }
  }

  public val title: LiveData<String> = translateLive(R.string.likes_title)

  /** The message shown when opening a sender of a reaction fails. */
  public val errorMessage: LiveData<String> = translateLive(R.string.generic_error)

  override val coroutineContext: CoroutineContext
    get() = coroutineCtx + job

  override fun onCleared() {
    super.onCleared()
    job.cancel()
  }
}
