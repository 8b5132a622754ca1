/*
 * Binds the timeline's create-item header card: the current user's avatar and names, the
 * translated action labels, and which buttons show. Every bind resolves the lifecycle owner from
 * the view's context again and re-attaches one shared user observer, then sets labels, visibility
 * and click handlers.
 */
package app.timeline2

import analytics.CacheListener
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.callbacks.ObserverAdapter
import app.chat.TimelineUIListItem
import app.databinding.CardListBinding
import app.deeplink.FeatureManager
import app.images.AvatarImageLoader
import app.model2.User
import com.quaranix.messenger.android.R
import dagger.hilt.android.internal.managers.ViewComponentManager
import ui.list.ItemViewHolder
import ui.list.ListItem

class TimelineCreateItemViewHolder(
        val binding: CardListBinding,
        val imageLoader: AvatarImageLoader,
        user: androidx.lifecycle.MediatorLiveData<User>,
        val onClickFilePicker: () -> Unit,
        val onClickCreateTimelineItem: () -> Unit,
        val onClickCreatePoll: () -> Unit,
        val translationsRepository: CacheListener,
        val featureManager: FeatureManager
) : ItemViewHolder(binding.root) {

    val user: LiveData<User> = user

    /**
     * One instance per holder, so setupViews can remove it before observing again and observers
     * never stack; the avatar uses the emitted user, while the text fields read user.value.
     */
    private val userObserver: Observer<in User> = ObserverAdapter {
        imageLoader.loadGroupImage(binding.groupAvatar, (it as User).avatarUrl, it.name)
        binding.firstNameTv.text = user.value?.displayNameFirstNameLastName
        binding.nicknameTv.text = user.value?.username
    }

    override fun bind(listItem: ListItem?) {
        val item = listItem as TimelineUIListItem
        setupViews()
    }

    fun setupViews() {
        // Hilt wraps fragment contexts in FragmentContextWrapper, so the base context is unwrapped
        // to reach the LifecycleOwner; any other context is cast directly and throws if it is not
        // one.
        val lifecycleOwner = if (binding.root.context is ViewComponentManager.FragmentContextWrapper) {
            (binding.root.context as ViewComponentManager.FragmentContextWrapper).baseContext as LifecycleOwner
        } else binding.root.context as LifecycleOwner
        // This holder's single observer is re-registered on every bind, tied to the lifecycle
        // owner.
        user.removeObserver(userObserver)
        user.observe(lifecycleOwner, userObserver)

        binding.timelineTextViewLabel = translationsRepository.observeString(R.string.timeline_label_write_contribution)
        binding.timelineFileTextViewLabel = translationsRepository.observeString(R.string.timeline_label_upload_file)
        binding.timelinePollTextViewLabel = translationsRepository.observeString(R.string.timeline_label_conduct_poll)
        binding.timelineKudosTextViewLabel = translationsRepository.observeString(R.string.general_give_kudos)

        binding.timelinePollsButton.isVisible = featureManager.canCreateTimelinePoll()
        // Kudos shows if the key_kudos preference is true (false when unset) or if custom kudos is
        // enabled.
        binding.kudosButton.isVisible = featureManager.settings.preferences.getBoolean("key_kudos", false).get() || featureManager.isCustomKudosEnabled()
        // Must follow the two lines above because it reads their visibility: the layout hides only
        // when both buttons show, e.g. poll shown and kudos hidden gives !(true && false), so it
        // stays visible.
        binding.actionsLayout.isVisible = !(binding.kudosButton.isVisible && binding.timelinePollsButton.isVisible)

        binding.timelinePollsButton.setOnClickListener { onClickCreatePoll.invoke() }
        binding.kudosButton.setOnClickListener { onClickFilePicker.invoke() }
        binding.actionsLayout.setOnClickListener { onClickCreateTimelineItem.invoke() }
    }
}
