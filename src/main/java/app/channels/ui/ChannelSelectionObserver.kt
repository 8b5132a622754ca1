package app.channels.ui

import app.deeplink.FeatureFlags

/**
 * Follows the channel list's selection: each change redraws the rows, and the tab's back press
 * clears a selection before it leaves.
 */
class ChannelSelectionObserver(
    private val adapter: ChannelsPresenter,
    @Suppress("UNUSED_PARAMETER") fragment: ChannelsFragment,
    @Suppress("UNUSED_PARAMETER") featureManager: FeatureFlags,
) : u4.x_2<String>() {

    /** How many channels are selected. */
    val selectionCount: Int get() = adapter.tracker?.e?.size() ?: 0

    /** Deselects every channel. */
    fun clearSelection() {
        adapter.tracker?.e()
    }

    override fun b() {
        adapter.notifyDataSetChanged()
    }
}
