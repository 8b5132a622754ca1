/*
 * Builds objects for the news detail screen on demand. The widget feature uses the blog app type
 * and takes the fragment itself for several callback arguments, together with its dialog factory,
 * navigator and URL navigator. Every call builds a new instance.
 */
package app.news

import app.feed.widget.WidgetAppType
import app.lifecycle2.DimensionUtils
import app.recycler.EdgeSpacingItemDecoration
import com.quaranix.messenger.android.ui.recyclerview.SmootherScrollingLinearLayoutManager

// kind 0 builds the widgets feature, any other kind the horizontal layout manager
class RecyclerSetupSupplier(
    private val fragment: NewsDetailFragment,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                var widgetControllerFeature = fragment.widgetsAdapterFactory.createFeature(
                    WidgetAppType.APP_TYPE_BLOG,
                    fragment.dialogFactory,
                    fragment,
                    EdgeSpacingItemDecoration(DimensionUtils.toPx(8),
                        0,
                        true),
                    fragment,
                    fragment,
                    fragment.navigator,
                    fragment.urlNavigator,
                    null,
                    fragment
                )
                widgetControllerFeature
            }
            else -> {
                // Orientation 0 is LinearLayoutManager.HORIZONTAL.
                SmootherScrollingLinearLayoutManager(fragment.requireContext(), 0, 30)
            }
        }
    }
}
