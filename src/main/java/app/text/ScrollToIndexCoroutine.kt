/*
 * Scrolls the list state at default priority toward the given index, and suspends until that
 * scroll call returns.
 */
package app.text

import app.gestures.ScrollPriority
import app.lazylist.ScrollBlock

suspend fun scrollToIndexCoroutine(state: ScrollState, index: Int) {
    val measureResult = state.measureState.listState
    measureResult.scroll(
        ScrollPriority.Default,
        ScrollBlock(
            measureResult,
            index,
            null
        )
    )
}
