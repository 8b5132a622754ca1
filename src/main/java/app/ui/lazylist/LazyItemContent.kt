/*
 * Composes one lazy list entry by passing the item at the given index, the callbacks and the
 * current UI state to a shared render routine.
 */
package app.ui.lazylist

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.config.ItemConfig
import app.serializers.LaunchpadLink
import app.state.ItemUiState
import search.Identifiable

class LazyItemContent(
    val items: List<LaunchpadLink>,
    val onClick: () -> Unit,
    val onLongClick: () -> ItemConfig,
    val content: (Any?, Any?) -> Unit,
    val onDismiss: () -> Unit,
    val isEnabled: Boolean,
    val state: State<ItemUiState>
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // Indexes directly; an index outside the list throws, so the count given to the lazy list
        // must equal items.size.
        val item = items.get(index)
        // The first item is also drawn in its leading form, followed by a spacer
        if (index == 0) {
            // onLongClick is invoked afresh for each render call, so at index 0 it runs twice per
            // composition.
            Identifiable.render(
                item,
                index,
                onClick,
                onLongClick(),
                content,
                onDismiss,
                true,
                state.value,
                isEnabled
            )
            Spacer(Modifier.size(16.dp))
        }
        // Reading state.value inside this composable makes the entry recompose whenever the held
        // UI state changes.
        Identifiable.render(
            item,
            index,
            onClick,
            onLongClick(),
            content,
            onDismiss,
            false,
            state.value,
            isEnabled
        )
    }
}
