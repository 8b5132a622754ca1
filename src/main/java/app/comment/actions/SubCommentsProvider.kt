/*
 * Builds the sub-comments screen's layout managers, decoration, adapters, presenter and
 * success-message observer from the owning fragment, one per kind. Each call creates a new
 * instance. Branches that call requireContext need the fragment attached. The last branch also
 * needs the fragment's view, since viewLifecycleOwner throws without one.
 */
package app.comment.actions

import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.ObserverFunctionWrapper
import app.chat.ui.HeaderItemDecoration
import app.lifecycle2.DimensionUtils
import app.recycler.EdgeSpacingItemDecoration
import com.quaranix.messenger.android.feature.comments.SubCommentsFragment
import com.quaranix.messenger.android.ui.recyclerview.SmootherScrollingLinearLayoutManager

class SubCommentsProvider(private val subCommentsFragment: SubCommentsFragment, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        val fragment = subCommentsFragment
        return when (kind) {
            0 -> {
                val context = fragment.requireContext()
                val manager: LinearLayoutManager = SmootherScrollingLinearLayoutManager(context, 0, 10)
                // stackFromEnd anchors content to the end of the list rather than the start.
                manager.stackFromEnd = true
                manager
            }
            1 -> {
                HeaderItemDecoration(fragment.requireContext())
            }
            2 -> {
                // Kinds 2 and 3 build the same adapter, passing the fragment for every listener
                // slot plus 2dp edge spacing converted to pixels.
                fragment.commentsAdapterFactory.create(fragment, fragment, fragment, fragment, fragment, fragment, EdgeSpacingItemDecoration(DimensionUtils.dpToPx(2), 0, true), fragment)
            }
            3 -> {
                fragment.commentsAdapterFactory.create(fragment, fragment, fragment, fragment, fragment, fragment, EdgeSpacingItemDecoration(DimensionUtils.dpToPx(2), 0, true), fragment)
            }
            4 -> {
                fragment.attachmentUploadsAdapterFactory.createViewModel(fragment, fragment)
            }
            5 -> {
                // Orientation 0 is HORIZONTAL, and false means the layout is not reversed.
                LinearLayoutManager(fragment.requireContext(), 0, false)
            }
            6 -> {
                fragment.contactPresenterFactory.createFileTransfer(fragment.requireContext(), fragment)
            }
            else -> {
                // Registers the observer and returns Unit, since this kind has no object to
                // provide.
                fragment.viewModel.successMessage.observe(fragment.viewLifecycleOwner, ObserverFunctionWrapper(8, EmitContinuation(fragment, 4)))
                Unit
            }
        }
    }
}
