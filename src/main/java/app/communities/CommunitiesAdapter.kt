/*
 * Shows community rows through a lifecycle-aware list adapter. Each row inflates an
 * ActionSheetBinding and is wrapped in a CommunityItemViewHolder, which fills it from a
 * CommunityItem. Taps on the row and its buttons are passed to ItemClickedHandler. Row ids come
 * from the community id, so the list keeps stable ids across updates. refresh invalidates the
 * current list's data source so that a new list gets loaded.
 */
package app.communities

import analytics.TranslationRepository
import androidx.lifecycle.LifecycleOwner
import app.callbacks.ItemDiffCallback
import app.chat.ui.ViewUtils
import app.databinding.ActionSheetBinding
import app.images.AvatarImageLoader
import app.lifecycle2.LifecycleListAdapter
import com.quaranix.messenger.android.io.persistence.data.CommunityLocalType
import ui.list.ItemViewHolder
import ui.list.ListItem
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class CommunitiesAdapter constructor(
    private val lifecycleOwner: LifecycleOwner,
    private val itemClickedHandler: ItemClickedHandler,
    private val imageLoader: AvatarImageLoader,
    private val communityLocalType: CommunityLocalType,
    private val translationsRepository: TranslationRepository,

) : LifecycleListAdapter<ListItem, ViewHolder>(DIFF_CALLBACK, lifecycleOwner) {

    init {
        // With stable ids turned on, getItemId must return the same value for the same community
        // every time, or rows will not be matched across updates.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        // The id's hashCode is widened to Long. A null item, or a missing community or id, yields
        // 0.
        val element = getItem(position) as CommunityItem?
        return element?.community?.id?.hashCode()?.toLong() ?: 0
    }

    /** Reloads the shown pages from the store. */
    fun refresh() {
        // This does nothing when there is no current list yet or the list has no data source.
        currentList?.dataSource?.invalidate()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        (holder as ItemViewHolder).bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ActionSheetBinding.inflate(layoutInflater, parent, false)
        // Giving the binding the lifecycle owner lets the LiveData labels that the holder sets in
        // bind update the row views while that owner is active.
        binding.lifecycleOwner = lifecycleOwner

        val communityViewHolder = CommunityItemViewHolder(
            binding = binding,
            imageLoader = imageLoader,
            localType = communityLocalType,
            translationsRepository = translationsRepository
        )
        // Each listener reads currentItem at tap time instead of capturing an item now, so one
        // holder serves whatever item it was last bound to. A tap before any bind, or after
        // binding a null item, does nothing.
        ViewUtils.setClickListener(binding.root, View.OnClickListener {
            communityViewHolder.currentItem?.let { item -> itemClickedHandler.onCommunityClicked(item) }
        })
        binding.quaternaryButton.setOnClickListener {
            communityViewHolder.currentItem?.let { item -> itemClickedHandler.onCommunityJoinClicked(item) }
        }
        binding.actionButton.setOnClickListener {
            communityViewHolder.currentItem?.let { item -> itemClickedHandler.onCommunityActionClicked(item) }
        }

        binding.primaryButton.setOnClickListener {
            communityViewHolder.currentItem?.let { item -> itemClickedHandler.onCommunityInviteClicked(item) }
        }
        binding.tertiaryButton.setOnClickListener {
            communityViewHolder.currentItem?.let { item -> itemClickedHandler.onCommunityInfoClicked(item) }
        }
        // The footer button sends the same action callback as actionButton.
        binding.footerButton.setOnClickListener {
            communityViewHolder.currentItem?.let { item -> itemClickedHandler.onCommunityActionClicked(item) }
        }
        return communityViewHolder
    }

    companion object {
        private val DIFF_CALLBACK = ItemDiffCallback(2)
    }

}
