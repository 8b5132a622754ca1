/*
 * Shows a channel's members in a paged list, binding each row through
 * ChannelMemberOrPageViewHolder and, for loaded rows, opening a contact sheet on tap through
 * DispatchAction kind 0. The secondary constructor fetches the avatar loader, preferences and
 * renderer from the activity's parent component. setMembers wraps an already loaded member list in
 * a single page and submits it as a PagedList. Row ids come from hashing each member id, which
 * stable ids depend on.
 */
package app.callbacks

import android.view.LayoutInflater
import android.view.ViewGroup
import app.activity.injection.ChannelDetailsActivityBase
import app.databinding.LabeledTextBinding
import app.lifecycle2.LifecycleListAdapter
import ui.list.ItemViewHolder
import app.model2.ChannelMemberItem
import app.bootstrap.AppDependencies
import app.images.AvatarImageLoader
import app.chat.AppPreferences as ChatSharedPrefs
import app.di.ScopedComponent
import androidx.recyclerview.widget.RecyclerView.ViewHolder

class ChannelMembersAdapter(
  val activity: ChannelDetailsActivityBase,
  val imageLoader: AvatarImageLoader,
  sharedPrefsStorage: ChatSharedPrefs,
  val userRoleRenderer: AppDependencies,
) :
  LifecycleListAdapter<ChannelMemberItem, ViewHolder>(DIFF_CALLBACK, activity) {

  /**
   * Built by a details screen for itself, with the shared services of its activity component
   * (what Hilt's assisted factory, the injected PresenterModule, hands the constructor).
   */
  constructor(activity: ChannelDetailsActivityBase) : this(
    activity,
    (activity.generatedComponent() as ScopedComponent).parent.avatarImageLoaderProvider.get(),
    (activity.generatedComponent() as ScopedComponent).parent.appPreferencesProvider.get(),
    (activity.generatedComponent() as ScopedComponent).parent.dependency116.get() as AppDependencies,
  )

  /**
   * Enables stable ids, which relies on getItemId returning a steady id per member.
   */
  init {
    setHasStableIds(true)
  }

  /**
   * Hashes the member id to a Long; a missing item, member or id gives 0.
   */
  override fun getItemId(i: Int): Long =
    getItem(i)?.member?.id?.hashCode()?.toLong() ?: 0L

  /**
   * Type 1 marks a row whose item is present, and -1 marks a row where getItem returns null.
   */
  override fun getItemViewType(i: Int): Int =
    getItem(i)?.let { 1 } ?: -1

  /**
   * The cast holds because onCreateViewHolder only builds ChannelMemberOrPageViewHolder; bind may
   * receive a null item.
   */
  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    (holder as ItemViewHolder).bind(
      getItem(position)
    )
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
    LabeledTextBinding.inflate(LayoutInflater.from(parent.context), parent, false).let {
      val userRoleRenderer = userRoleRenderer
      val imageLoader = imageLoader
      when (viewType) {
        // Only type 1 rows get a click handler, so tapping a -1 row does nothing.
        1 -> ChannelMemberOrPageViewHolder(it, imageLoader, userRoleRenderer).also { holder ->
          LifecycleListAdapter.bindClick(this, holder, DispatchAction(0, holder, this))
        }
        else -> ChannelMemberOrPageViewHolder(it, imageLoader, userRoleRenderer)
      }
    }

  /** Shows the members that the details screen loaded, as one page that loads nothing more. */
  @Suppress("DEPRECATION")
  fun setMembers(members: app.channel.details.ChannelMembers) {
    // Null previous and next keys tell paging that this page is the whole list and nothing more
    // loads.
    val page = androidx.paging.PagingSource.LoadResult.Page<Int, ChannelMemberItem>(members.currentList, null, null)
    val source = object : androidx.paging.PagingSource<Int, ChannelMemberItem>() {
      override fun getRefreshKey(state: androidx.paging.PagingState<Int, ChannelMemberItem>): Int? = null
      override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ChannelMemberItem> = page
    }
    // maxOf keeps the page size at least 1, so an empty member list still builds, with a page size
    // of 1.
    submitList(androidx.paging.PagedList.Builder(source, page, maxOf(1, members.currentList.size)).build())
  }

  companion object {
    /**
     * Mode 0 takes the ListItem branches, comparing rows by id() for identity and by equality for
     * contents.
     */
    val DIFF_CALLBACK = ItemDiffCallback(0)
  }
}
