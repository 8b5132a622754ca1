/*
 * Feeds the channel list from LiveData using one class switched by kind. A kind-0 instance
 * receives a Boolean and, on true, registers a kind-1 instance on the view model's channels data.
 * A kind-1 instance hands non-empty lists to the adapter and may call scrollWith on the recycler.
 * The shared BooleanRef records whether any kind-1 instance has received an emission yet.
 */
package app.channels.ui

import androidx.lifecycle.Observer
import app.chat.ui.scrollWith
import app.communities.CommunityLambdas
import app.util3.canScrollUp
import kotlin.jvm.internal.Ref
import app.paging.C1_2

class ChannelsObserver(
    val fragment: HomeChannelsFragment,
    val firstEmission: Ref.BooleanRef,
    val kind: Int,
) : Observer<Any?> {
    /**
     * Set only by kind 0: the kind-1 observer it registered last, kept so the next true emission
     * can detach it first.
     */
    private var channelsObserver: ChannelsObserver? = null

    override fun a(state: Any?) {
        when (this.kind) {
            0 -> {
                val isActive = state as Boolean
                // Each true emission replaces the kind-1 observer, and all of them share the
                // same firstEmission flag.
                if (isActive) {
                    val liveData = this.fragment.viewModel.channels
                    val lifecycleOwner = this.fragment
                    val observer = ChannelsObserver(this.fragment, this.firstEmission, 1)
                    this.channelsObserver?.let { liveData.removeObserver(it) }
                    this.channelsObserver = observer
                    liveData.observe(lifecycleOwner, observer)
                }
            }

            else -> {
                val items = state as C1_2?
                this.fragment.stateSwitcher = U.e_2.x(this.fragment.viewModel.channels)
                if (items != null && !items.isEmpty()) {
                    this.fragment.channelAdapter.y(items)
                    val recyclerView = this.fragment.binding.channelsFragmentRecyclerView
                    val canScroll = canScrollUp(recyclerView)
                    // The first emission never scrolls, and later ones scroll only when
                    // canScrollUp returns false. The flag below clears even for a null or empty
                    // list.
                    if (!this.firstEmission.element && !canScroll) {
                        val listView = this.fragment.binding.channelsFragmentRecyclerView
                        listView.scrollWith(
                            CommunityLambdas(23),
                        )
                    }
                }
                this.firstEmission.element = false
            }
        }
    }
}
