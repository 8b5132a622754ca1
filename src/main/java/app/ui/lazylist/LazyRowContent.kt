/*
 * Adds one lazy list entry per launch link, each composed by a shared item content object that
 * receives the callbacks and the UI state.
 */
package app.ui.lazylist

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.config.ItemConfig
import app.serializers.LaunchpadLink
import app.state.ItemUiState

class LazyRowContent(
    val items: List<LaunchpadLink>,
    val onClick: () -> Unit,
    val onLongClick: () -> ItemConfig,
    val content: (Any?, Any?) -> Unit,
    val onDismiss: () -> Unit,
    val isEnabled: Boolean,
    state: MutableState<ItemUiState>
) : (LazyListScope) -> Unit {
    /**
     * The mutable state passed in is kept only as read-only State, so entries can observe it but
     * this class exposes no way to set it.
     */
    val state: State<ItemUiState> = state

    override fun invoke(scope: LazyListScope) {
        val itemContent = LazyItemContent(
            items,
            onClick,
            onLongClick,
            content,
            onDismiss,
            isEnabled,
            state
        )
        scope.items(
            count = items.size,
            key = null,
            contentType = ListItemAccessor(
                0,
                items
            ),
            itemContent = { index -> itemContent(this, index) }
        )
    }
}
