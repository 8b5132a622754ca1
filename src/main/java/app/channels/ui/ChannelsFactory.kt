/*
 * Serves as the initializer for the fragment's two lazy values: index 0 builds a ChannelsPresenter
 * from the fragment's injected renderers, and any other index builds a ChannelSelectionObserver
 * over the fragment's channelAdapter.
 */
package app.channels.ui

import ui.ActivityWrapper

class ChannelsFactory(
    val fragment: ChannelsFragment,
    val index: Int
) : () -> Any {

    override fun invoke(): Any = when (index) {
        0 -> ChannelsPresenter(
            activityWrapper = ActivityWrapper(fragment.requireActivity()),
            fragment = fragment,
            imageLoader = fragment.imageLoader,
            dateRenderer = fragment.dateDayRendererWithTime,
            messageRender = fragment.channelPreviewMessageRenderer,
            markwon = fragment.markwon,
        )

        else -> ChannelSelectionObserver(
            adapter = fragment.channelAdapter,
            fragment = fragment,
            featureManager = fragment.featureManager
        )
    }
}
