package app.channels.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.fragment.app.viewModels
import app.binding.viewBinding
import com.quaranix.messenger.android.R
import app.deeplink.FeatureFlags
import app.deeplink.ScopedFragment
import app.images.AvatarImageLoader
import app.sync.ModelSyncer
import feature.error.SessionStateHandler

/**
 * The channel list tab of the home screen. The home shell holds its channels tab under this type (it
 * imports it as ChannelListFragment); [ChannelsFragment] extends it through [BaseHiltFragment].
 */
abstract class HomeChannelsFragment : ScopedFragment(R.layout.fragment_home_channels) {

    /** The tab's views, bound once its view is created. */
    val binding by viewBinding(FragmentHomeChannelsBindingFunction.BIND)

    /** Draws the channels' avatars (set by the fragment's injector). */
    lateinit var imageLoader: AvatarImageLoader

    /** The feature switches the list's selection depends on (set by the fragment's injector). */
    lateinit var featureManager: FeatureFlags

    /** Syncs the channels with the server when the list is pulled to refresh (set by the fragment's injector). */
    lateinit var modelSyncer: ModelSyncer

    /** Turns the session errors that the list's loads report into the app's reaction (set by the injector). */
    lateinit var sessionStateHandler: SessionStateHandler

    /** Whether the tab asked the home screen to show its home content; only changes reach the host. */
    var navigatingToHome = false

    /** The channel list's view model. */
    val viewModel: app.callbacks.ChannelListViewModel by viewModels()

    /** The list's adapter (the channels fragment builds it once its fields are injected). */
    abstract val channelAdapter: ChannelsPresenter

    /** The home screen that hosts this tab. */
    val homeHost: FragmentActivity? get() = activity

    /**
     * The list gets its adapter before the subclass wires the selection to it, and shows the channels that the
     * view model pages (as the share receiver's channel list does).
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.channelsFragmentRecyclerView) {
            if (layoutManager == null) layoutManager = LinearLayoutManager(context)
            adapter = channelAdapter
        }
        viewModel.channels.observe(viewLifecycleOwner) { channelAdapter.submitList(it) }
    }
}
