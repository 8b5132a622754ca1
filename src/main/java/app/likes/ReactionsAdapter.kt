/*
 * Adapts reaction list items to rows. Each row inflates a user reaction layout into a
 * NotificationViewHolder, which receives the image loader, this adapter, the click sender, the
 * preferences and the feature flags. Binding hands each item to the holder's own bind method. The
 * adapter also exposes the likes view model, so code holding a row can reach its repository.
 */
package app.likes

import android.view.LayoutInflater
import android.view.ViewGroup
import app.callbacks.ItemDiffCallback
import app.chat.AppPreferences
import app.databinding.ItemUserReactionBinding
import app.deeplink.FeatureFlags
import app.images.AvatarImageLoader
import app.lifecycle2.LifecycleListAdapter
import app.pages.NotificationViewHolder
import app.timeline2.ClickSender
import androidx.lifecycle.LifecycleOwner
import ui.list.ItemViewHolder
import ui.list.ListItem
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class ReactionsAdapter(
    lifecycleOwner: LifecycleOwner,
    private val imageLoader: AvatarImageLoader,
    private val coroutineCtx: CoroutineContext,
    val reactionsViewModel: LikesViewModel,
    val onClickSender: ClickSender,
    private val sharedPrefsStorage: AppPreferences,
    private val featureManager: FeatureFlags
) : LifecycleListAdapter<ListItem, ViewHolder>(DIFF_CALLBACK, lifecycleOwner),
    CoroutineScope {

    /**
     * Each read combines the injected context with a new Job, so coroutines launched from separate
     * reads of this scope share no parent job.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineCtx + Job()

    companion object {
        private val DIFF_CALLBACK = ItemDiffCallback(14)
    }

    /**
     * Both casts assume every holder is an ItemViewHolder and every item a ListItem; any other
     * type throws ClassCastException.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        (holder as ItemViewHolder).bind(getItem(position) as ListItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemUserReactionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NotificationViewHolder(
            binding,
            imageLoader,
            this,
            onClickSender,
            sharedPrefsStorage,
            featureManager
        )
    }

}
