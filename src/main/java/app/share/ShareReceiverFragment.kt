/*
 * Supplies its base fragment with a channel adapter and an uploading header decoration, and builds
 * each through a ShareReceiverFactory index. The view model comes from ViewModelLazy backed by the
 * activity's store, factory and creation extras. The owner lookup is put off until the view model
 * is first read. onCreate subscribes two SendBlock observers to the activity viewModel's
 * isUploading and shareStatus, and channelsAdapter returns one lazily built ShareAdapter.
 */
package app.share

import app.channels.ui.ChannelsAdapter as ChannelsListAdapter
import android.os.Bundle
import android.view.View
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.di.ShareReceiverChannelsAdapterFactory
import app.di.ShareToChannelClickedHandlerFactory
import com.quaranix.messenger.android.feature.sharereceiver.ShareReceiverActivity

class ShareReceiverFragment : ShareReceiverBaseFragment() {

    lateinit var shareToChannelClickedHandlerFactory: ShareToChannelClickedHandlerFactory
    lateinit var shareReceiverChannelsAdapterFactory: ShareReceiverChannelsAdapterFactory

    // The view model is scoped to the hosting activity.
    @Suppress("UNCHECKED_CAST")
    val viewModelProvider: ViewModelLazy<ShareReceiverViewModel> = run {
        // Index 1 returns requireActivity(). The lazy wrapper, with thread-safety mode NONE, puts
        // that call off until the store, factory or extras is first needed, which must happen
        // after attach and on one thread.
        val ownerProducer = ShareReceiverFactory(this, 1)
        val owner = lazy(LazyThreadSafetyMode.NONE) { ownerProducer() as ViewModelStoreOwner }
        ViewModelLazy(
            ShareReceiverViewModel::class,
            LazyEntryProvider(owner, 0) as () -> ViewModelStore,
            {
                (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: defaultViewModelProviderFactory
            },
            LazyEntryProvider(owner, 1) as () -> CreationExtras,
        )
    }

    private val activityLazy = lazy(ShareReceiverFactory(this, 2))
    private val adapterLazy = lazy(ShareReceiverFactory(this, 3))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new lazy is created on each call, so every onViewCreated builds and adds its own
        // decoration to the current binding.
        binding().recyclerView.addItemDecoration(lazy(ShareReceiverFactory(this, 0)).value as ChannelsHeaderBehavior)
    }

    override fun channelsAdapter(): ChannelsListAdapter = adapterLazy.value as ChannelsListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(activityLazy.value as ShareReceiverActivity) {
            viewModel.isUploading.observe(this@ShareReceiverFragment,
                SendBlock(this@ShareReceiverFragment, 0))
            viewModel.shareStatus.observe(this@ShareReceiverFragment,
                SendBlock(this@ShareReceiverFragment, 1))
        }
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
