/*
 * Builds, by index, the objects that ShareReceiverFragment needs: 0 gives the channels header
 * decoration, 1 the host activity, 2 the same activity cast to ShareReceiverActivity, and any
 * other index the share adapter. Branches 0 and 3 build a new object on each call, so the fragment
 * wraps these calls in lazy to keep one instance. Every branch reads the fragment's context,
 * activity or lateinit factories, so it can only run after the fragment is attached and those
 * factories are set.
 */
package app.share

import com.quaranix.messenger.android.feature.sharereceiver.ShareReceiverActivity
import app.render.LazyLoader
import app.text.TimeRenderer

class ShareReceiverFactory(private val fragment: ShareReceiverFragment, private val index: Int) : () -> Any {
    override fun invoke(): Any =
        when (index) {
            0 -> with(fragment) {
                ChannelsHeaderBehavior(requireContext(), viewModelProvider.value)
            }
            1 -> fragment.requireActivity()
            2 -> with(fragment) {
                // Unlike branch 1, this reads the nullable activity property, so the cast throws
                // if the fragment is not attached.
                activity as ShareReceiverActivity
            }
            else -> with(fragment) {
                val adapterFactory = shareReceiverChannelsAdapterFactory
                val handlerFactory = shareToChannelClickedHandlerFactory
                val host = shareHost()
                val viewModel = viewModelProvider.value
                val hostActivity = requireActivity()
                val singleton = handlerFactory.fragmentComponent.singletonComponent
                // The click handler takes its repositories and providers from the handler
                // factory's singleton component, while the adapter's dependencies come from the
                // adapter factory's components.
                val clickedHandler = ShareChannelClickHandler(
                    host,
                    singleton.shareRepository(),
                    singleton.channelRepository(),
                    viewModel,
                    singleton.schedulerProvider.get(),
                    singleton.errorReporterProvider.get(),
                    singleton.coroutineContextProvider.get(),
                    hostActivity,
                )
                val adapterViewModel = viewModelProvider.value
                val fragmentComponent = adapterFactory.fragmentComponent
                val adapterSingleton = fragmentComponent.singletonComponent
                val activityComponent = fragmentComponent.activityComponent
                val avatarLoader = adapterSingleton.avatarLoaderProvider.get()
                val dayRenderer = activityComponent.singletonComponent.dayRendererProvider.get()
                val timeRenderer =
                    TimeRenderer(activityComponent.retainedComponent.singletonComponent.contextModule.context)
                val lazyLoader = LazyLoader(dayRenderer, timeRenderer)
                val navigator = activityComponent.navigator()
                val markdown = adapterSingleton.markdownProvider.get()
                ShareAdapter(
                    clickedHandler,
                    this,
                    avatarLoader,
                    adapterViewModel,
                    lazyLoader,
                    navigator,
                    markdown,
                )
            }
        }
}
