/*
 * Supplies what the comments fragment needs, one kind per mode: layout managers, adapters and a
 * contact presenter built by the fragment's factories, or a side effect that returns Unit. Every
 * call to a creating mode builds a new instance.
 */
package app.news

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.quaranix.messenger.android.feature.home.news.CommentsFragment
import com.quaranix.messenger.android.ui.recyclerview.SmootherScrollingLinearLayoutManager
import app.lifecycle2.DimensionUtils.dpToPx
import app.recycler.EdgeSpacingItemDecoration as SpacingItemDecoration

class CommentsFragmentProvider(val fragment: CommentsFragment, val mode: Int) : () -> Any {
    override fun invoke(): Any {
        with(fragment) {
            return when (mode) {
                // A horizontal layout manager in normal, not reversed, order.
                0 -> LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

                1 -> attachmentUploadsAdapterFactory.create(this, this)

                2 -> {
                    // A horizontal smoother-scrolling manager with stackFromEnd set, so items fill
                    // from the end of the list.
                    val manager: LinearLayoutManager = SmootherScrollingLinearLayoutManager(
                        requireContext(), LinearLayoutManager.HORIZONTAL, 10
                    )
                    manager.stackFromEnd = true
                    manager
                }

                // The fragment itself fills every listener slot of the comments adapter.
                3 -> commentsAdapterFactory.create(
                    this, this, this, this, this, this,
                    SpacingItemDecoration(dpToPx(2), 0, true),
                    this
                )

                4 -> contactPresenterFactory.create(requireContext(), this)

                5 -> {
                    // Mode 5 and the default mode return Unit and are called only for their side
                    // effect.
                    pendingFlag = true
                    Unit
                }

                else -> {
                    // Each call adds another observer of openProfileEvent, tied to the view
                    // lifecycle and routed to mode 3 of CommentsFragmentObserver.
                    viewModel.openProfileEvent.observe(
                        viewLifecycleOwner, Observer(CommentsFragmentObserver(this, 3))
                    )
                    Unit
                }
            }
        }
    }
}
