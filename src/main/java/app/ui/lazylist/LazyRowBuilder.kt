/*
 * Fills a lazy list scope with one entry per list element, each drawn by a single renderer created
 * per invocation.
 */
package app.ui.lazylist

import androidx.compose.foundation.lazy.LazyListScope
import app.config.ItemConfig
import app.image.ImageLoader

class LazyRowBuilder(
    val items: List<Any?>,
    val onClick: () -> ImageLoader,
    val onLongClick: () -> ItemConfig,
    val content: (Any?, Any?) -> Unit,
    val renderer: (Any?) -> Unit,
    val kind: Int
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Collapses kind to 0 or 1, since the renderer only distinguishes 0 from everything else;
        // for example, kind 5 becomes 1.
        val itemRenderer = LazyItemRenderer(
            items,
            onClick,
            onLongClick,
            content,
            renderer,
            if (kind == 0) 0 else 1
        )
        // A null key makes entries keyed by position.
        scope.items(
            count = items.size,
            key = null,
            contentType = ListItemAccessor(
                if (kind == 0) 1 else 2,
                items
            ),
            itemContent = { index -> itemRenderer(this, index) }
        )
    }

}
