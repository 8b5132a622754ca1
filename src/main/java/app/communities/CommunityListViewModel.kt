/*
 * Backs one community list tab: the local type read from saved state picks a paged DAO query,
 * whose rows are wrapped as CommunityItem and exposed as a LiveData of pages. Coroutines started
 * here run on the injected context plus a Job owned by the view model, so they stop when it is
 * cleared. Refresh and selection pass the view model itself to coroutine helper classes. Loading,
 * clearing and event LiveData and translated labels are also exposed for the screen.
 */
package app.communities

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.io.persistence.data.CommunityLocalType
import com.quaranix.messenger.android.io.persistence.data.MembershipStatus
import repository.TranslationsRepository
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.model2.Community
import paging.CommunityPageCallback
import ui.list.ListItem
import app.persistence.CommunityDao
import app.data.ContactRepository
import app.lifecycle2.SingleEventLiveData
import app.deeplink.TranslatedViewModel

class CommunityListViewModel(
  val communityRepository: ContactRepository,
  private val coroutineCtx: CoroutineContext,
  translationsRepository: TranslationsRepository,
  communityDao: CommunityDao,
  savedStateHandle: SavedStateHandle
) : TranslatedViewModel(translationsRepository), CoroutineScope {

  private val job = Job()

  /**
   * The same job is added on every access, so cancelling it in onCleared cancels every coroutine
   * launched from this scope.
   */
  override val coroutineContext: CoroutineContext
    get() = coroutineCtx + job

  override fun onCleared() {
    super.onCleared()
    job.cancel()
  }

  /**
   * A missing key falls back to ALL; a string matching no enum constant makes valueOf throw
   * IllegalArgumentException while the view model is built.
   */
  val localType =
    CommunityLocalType.valueOf(savedStateHandle["communityLocalType"] ?: "ALL")

  val pagedList: LiveData<PagedList<ListItem>>

  /**
   * Kotlin runs initializers in declaration order, so this block relies on localType being
   * declared above it; placed earlier, it would read localType before it is set.
   */
  init {
    // Each tab pages over the communities stored for its own local type
    val dataSourceFactory: DataSource.Factory<Int, ListItem> = when (localType) {
      // ALL reads every community of its local type, while JOINED and INVITATIONS also filter by
      // APPROVED or INVITED membership status.
      CommunityLocalType.ALL -> communityDao.listenForAllCommunities(CommunityLocalType.ALL).map<ListItem> { CommunityItem(it) }
      CommunityLocalType.JOINED -> communityDao
        .findCommunitiesByStatus(CommunityLocalType.JOINED, MembershipStatus.APPROVED)
        .map<ListItem> { CommunityItem(it) }
      CommunityLocalType.INVITATIONS -> communityDao
        .findCommunitiesByStatus(CommunityLocalType.INVITATIONS, MembershipStatus.INVITED)
        .map<ListItem> { CommunityItem(it) }
      // Groups and media list the communities stored under their own local type.
      CommunityLocalType.COMMUNITY, CommunityLocalType.ASSET -> communityDao.listenForAllCommunities(localType).map<ListItem> { CommunityItem(it) }
    }

    // Pages load 20 items at a time; the boundary callback receives this view model and is
    // notified by the paging library when the stored list is empty or its end is reached.
    pagedList = LivePagedListBuilder(dataSourceFactory, 20)
      .setBoundaryCallback(CommunityPageCallback(this))
      .build()
  }

  val loadingState = MutableLiveData<Boolean>()

  /** True when the list is to be emptied before new pages arrive. */
  val clearList = MutableLiveData<Boolean>()

  /** The local type whose title the screen shows. */
  val currentLocalType = MutableLiveData(localType)
  val events = SingleEventLiveData<Any>()

  val titleLabel = translateLive(R.string.title_community_overview)
  val subtitleLabel = translateLive(R.string.choose_your_communities)
  val actionLabel = translateLive(R.string.tab_communities_toolbar_create_community_text)
  val hintLabel = translateLive(R.string.text_create_communities)

  fun refresh() {
    // Set before launching, so the screen sees loading at once, ahead of any work in the
    // coroutine.
    loadingState.value = true
    // this@CommunityListViewModel is needed because inside launch, this is the new coroutine's
    // scope, not the view model.
    launch { LocalTypeResetCoroutine(this@CommunityListViewModel) }
  }

  fun selectCommunity(community: Community) {
    // Runs in this view model's scope, so clearing the view model cancels selection work still
    // pending.
    launch { CommunityLeaveCoroutine(this@CommunityListViewModel, community) }
  }
}
