/*
 * A semantics action for a ScrollState. A non-zero kind scrolls to an index after checking its
 * bounds, and kind 0 looks up the index that holds a given item key.
 */
package app.text

import app.lazylist.LayoutInfo
import app.preconditions.Preconditions
import kotlinx.coroutines.launch

class ScrollIndexAction(
    val state: ScrollState,
    val kind: Int
) : (Any?) -> Any? {

    override fun invoke(index: Any?): Any? {
        return if (kind != 0) {
            val indexValue = (index as Number).toInt()
            val layoutInfo = state.layoutInfoProvider() as LayoutInfo

            // The valid range is 0 up to but not including itemCount; with 10 items, index 10
            // fails.
            if (indexValue !in 0 until layoutInfo.itemCount()) {
                Preconditions.fail(
                    "Can't scroll to index $indexValue, it is out of bounds [0, ${layoutInfo.itemCount()})"
                )
            }

            // The scroll runs in a launched coroutine, so returning true means the request was
            // accepted, not that the scroll has finished.
            state.nodeScope().launch {
                scrollToIndexCoroutine(state, indexValue)
            }

            true
        } else {
            val layoutInfo = state.layoutInfoProvider() as LayoutInfo
            val totalItems = layoutInfo.itemCount()

            // A linear search returns the first index whose key matches, or -1 when no key does.
            var foundIndex = -1

            for (i in 0 until totalItems) {
                if (layoutInfo.keyAt(i) == index) {
                    foundIndex = i
                    break
                }
            }

            foundIndex
        }
    }
}
