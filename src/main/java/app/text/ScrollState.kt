/*
 * A modifier node that publishes scroll semantics for a lazy list. It provides a key-to-index
 * lookup, an axis range on its orientation, an optional scroll-to-index action, a viewport-length
 * action, and collection info whose signs depend on whether the list is reversed. The range and
 * the scroll action are built once, in init, from scrollEnabled. Changing scrollEnabled or
 * orientation later has no effect on them until initRangeAndActions is called again.
 */
package app.text

import app.focus.FocusNode
import app.layout.Orientation
import app.lazylist.MeasureState
import app.node.ModifierNode
import app.semantics.ActionEntry
import app.semantics.Actions
import app.semantics.AxisRange
import app.semantics.FocusState
import app.semantics.Props
import app.semantics.RangeStep

class ScrollState(
    var layoutInfoProvider: () -> Any?,
    var measureState: MeasureState,
    var orientation: Orientation,
    var scrollEnabled: Boolean
) : ModifierNode(), FocusNode {

    override fun autoInvalidate(): Boolean = false

    /**
     * Assigned in init, which runs after the property initializers, so it is always set before
     * applySemantics can read it.
     */
    lateinit var scrollAxisRange: AxisRange
    var scrollByAction: ScrollIndexAction? = null
    val indexOfAction: ScrollIndexAction = ScrollIndexAction(this, 0)

    override fun applySemantics(focusState: FocusState) {
        Props.traversalGroup.set(focusState, true)
        focusState.put(
            Props.indexForKey,
            indexOfAction
        )

        if (orientation == Orientation.Vertical) {
            Props.verticalScrollRange.set(focusState, scrollAxisRange)
        } else {
            Props.horizontalScrollRange.set(focusState, scrollAxisRange)
        }

        // Scroll-to-index is offered only if scrolling was enabled the last time
        // initRangeAndActions ran.
        scrollByAction?.let { action ->
            focusState.put(
                Actions.scrollToIndex,
                ActionEntry(null, action)
            )
        }

        // ValueAction kind 8 wraps the kind-0 provider, which reports viewport length minus
        // content padding.
        focusState.put(
            Actions.viewportLength,
            ActionEntry(
                null,
                ValueAction(
                    ScrollOffsetProvider(this, 0),
                    8
                )
            )
        )

        if (measureState.reversed) {
            Props.collectionInfo.set(focusState, RangeStep(-1, 1))
        } else {
            Props.collectionInfo.set(focusState, RangeStep(1, -1))
        }
    }

    fun initRangeAndActions() {
        scrollAxisRange =
            AxisRange(
                ScrollOffsetProvider(this, 1),
                ScrollOffsetProvider(this, 2)
            )

        val action = if (scrollEnabled) ScrollIndexAction(this, 1) else null
        scrollByAction = action
    }

    init {
        initRangeAndActions()
    }
}
