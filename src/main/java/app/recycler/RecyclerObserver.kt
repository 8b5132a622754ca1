/*
 * Ties a RecyclerView to a LiveData so that each emission, whatever its value, triggers
 * requestLayout on the list. A scroll listener meanwhile records in value whether a settling
 * scroll can no longer move down. The companion's invalidateTree walks a Compose LayoutNode tree
 * through internal Compose members, which the file-level suppression lets this code reach.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.recycler

import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.LayoutNode.LayoutState
import androidx.compose.ui.node.Nodes
import androidx.compose.ui.node.requireCoordinator
import androidx.compose.ui.util.fastForEach
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_SETTLING
import androidx.lifecycle.Observer
import app.deeplink.ScopedFragment
import app.timeline2.TimelineScrollListener

internal class RecyclerObserver(
  lifecycleOwner: ScopedFragment,
  recyclerView: RecyclerView,
  observedData: LiveData<*>,
) {
  private val target: RecyclerView = recyclerView
  private var value = ScrollPosition.SCROLL_TO_FIRST_POSITION

  init {
    val scrollListener = TimelineScrollListener(
      onStateChanged = { recyclerView, newState ->
        this.value = when (newState) {
          // Only the settling state updates value. canScrollVertically(1) returning false means
          // the list is at its bottom, so the latest position is chosen.
          SCROLL_STATE_SETTLING -> if (!recyclerView.canScrollVertically(1)) {
            ScrollPosition.SCROLL_TO_LATEST_POSITION
          } else {
            ScrollPosition.SCROLL_TO_FIRST_POSITION
          }

          else -> return@TimelineScrollListener
        }
      }
    )

    target.addOnScrollListener(scrollListener)
    // Bound to the fragment's lifecycle, so onChanged is delivered only while the owner is active.
    observedData.observe(lifecycleOwner, Observer(this::onChanged))
  }

  private fun onChanged(value: Any?) {
    target.requestLayout()
  }

  internal companion object {

    fun invalidateTree(node: LayoutNode) {
      val state = node.layoutState

      // Dispatches onGloballyPositioned only for a node that is idle, active and placed with no
      // pending measure or layout. The dispatch flag is cleared and the children are visited
      // either way.
      if (state == LayoutState.Idle && !node.measurePending && !node.layoutPending && !node.isDeactivated && node.isPlaced) {
        node.nodes.headToTail(Nodes.GlobalPositionAware) {
          it.onGloballyPositioned(it.requireCoordinator(Nodes.GlobalPositionAware))
        }
      }

      node.needsOnGloballyPositionedDispatch = false

      // repeat for the whole subtree
      node.children.fastForEach { child ->
        invalidateTree(child)
      }
    }
  }
}
