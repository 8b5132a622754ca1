/*
 * Composes one lazy list entry, choosing its type by kind: 0 draws a community chip section, any
 * other value a page component.
 */
package app.ui.lazylist

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.config.ItemConfig
import app.image.ImageLoader
import app.model2.Community
import app.model2.Page
import app.ui.community.ChipSection
import app.ui.page.AppComponent

class LazyItemRenderer(
    val items: List<Any?>,
    val onClick: () -> ImageLoader,
    val onLongClick: () -> ItemConfig,
    val content: (Any?, Any?) -> Unit,
    val renderer: (Any?) -> Unit,
    val kind: Int,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        when (kind) {
            0 -> {
                // The cast throws if the element at this index is not a Community, so the list
                // contents must match kind.
                val item = items[index] as Community
                ChipSection.render(item, index, onClick(), onLongClick(), content, renderer)
            }

            else -> {
                val item = items[index] as Page
                AppComponent.render(item, index, onClick(), onLongClick(), content, renderer)
            }
        }
    }

}
