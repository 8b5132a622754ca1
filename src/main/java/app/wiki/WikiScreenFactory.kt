/*
 * Builds one of three screen parts for a wiki detail fragment, chosen by type: 0 gives a list
 * adapter, 1 gives a widget feature from the fragment's widget adapter factory for the wiki app
 * type with 8 dp edge spacing, and any other number gives a smoother-scrolling linear layout
 * manager.
 */
package app.wiki

import app.feed.widget.WidgetAppType
import app.lifecycle2.DimensionUtils
import app.recycler.EdgeSpacingItemDecoration
import com.quaranix.messenger.android.ui.recyclerview.SmootherScrollingLinearLayoutManager

class WikiScreenFactory(
    private val fragment: WikiDetailFragment,
    private val type: Int
) : () -> Any? {

    /**
     * Returns Any?, so each caller must cast the result to the type that its type number produces.
     */
    override fun invoke(): Any? {
        return when (type) {
            0 -> WikiListAdapter(fragment)
            1 -> {
                val widgetAdapterFactory = fragment.widgetsAdapterFactory
                val appType = WidgetAppType.APP_TYPE_WIKI
                val dialogFactory = fragment.dialogFactory
                val dpToPx = DimensionUtils.dpToPx(8)
                widgetAdapterFactory.createFeature(appType, dialogFactory, fragment, EdgeSpacingItemDecoration(dpToPx, 0, true), fragment, fragment, fragment.navigator, fragment.urlNavigator, null, fragment)
            }
            else -> SmootherScrollingLinearLayoutManager(fragment.requireContext(), 0, 30)
        }
    }
}
