package app.share

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.viewBinding
import app.callbacks.ChannelListViewModel
import app.channels.ui.ChannelsAdapter
import app.deeplink.ActivityNavigator
import app.deeplink.ScopedFragment
import app.di.ShareReceiverChannelsAdapterFactory
import app.di.ShareToChannelClickedHandlerFactory
import app.databinding.FragmentShareReceiverBinding
import com.quaranix.messenger.android.R
import componenthost.GeneratedComponentHost
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import di.FragmentComponentImpl

/**
 * The share receiver's channel list (ShareReceiverFragment extends it): the user's channels, one of
 * which the shared files or text go to. As a Hilt fragment it takes its bindings from its fragment
 * component (di.FragmentComponentImpl) when it is attached.
 */
abstract class ShareReceiverBaseFragment : ScopedFragment(R.layout.fragment_share_receiver), GeneratedComponentHost {

    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentManagerLock = Any()
    private var injected = false

    private val viewBinding by viewBinding(FragmentShareReceiverBinding::bind)

    /** The channels the list shows. */
    val channelListViewModel: ChannelListViewModel by viewModels()

    /** The list's views, while the fragment has its view. */
    fun binding(): FragmentShareReceiverBinding = viewBinding

    /** The list's adapter (the share fragment builds it once its bindings are injected). */
    abstract fun channelsAdapter(): ChannelsAdapter

    /** Opens the channel that was shared into, from the hosting screen. */
    fun shareHost(): ActivityNavigator = navigator

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) componentManager = FragmentComponentManager(this)
            }
        }
        return componentManager!!.generatedComponent()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        inject()
    }

    /** Fills the injected fields from the fragment component once, even when attached again. */
    private fun inject() {
        if (injected) return
        injected = true
        val component = generatedComponent() as FragmentComponentImpl
        val activityComponent = component.activityComponent
        navigatorFactory = activityComponent.lazyBinding0.get()
        viewModelErrorConsumerFactory = activityComponent.lazyBinding1.get()
        urlNavigatorFactory = activityComponent.lazyBinding2.get()
        val fragment = this as ShareReceiverFragment
        fragment.shareToChannelClickedHandlerFactory = ShareToChannelClickedHandlerFactory(component)
        fragment.shareReceiverChannelsAdapterFactory = ShareReceiverChannelsAdapterFactory(component)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = channelsAdapter()
        with(binding().recyclerView) {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        channelListViewModel.channels.observe(viewLifecycleOwner) { adapter.submitList(it) }
    }
}
