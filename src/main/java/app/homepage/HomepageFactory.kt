/*
 * Builds fragment parts on first use, chosen by index. Index 0 builds the homepage widget adapter,
 * 1 returns the fragment's image loader, and any other index builds the layout manager. Results
 * are typed Any, so callers cast them.
 */
package app.homepage

import app.feed.widget.WidgetAppType
import app.lifecycle2.DimensionUtils
import app.recycler.EdgeSpacingItemDecoration
import com.quaranix.messenger.android.ui.recyclerview.SmootherScrollingLinearLayoutManager

class HomepageFactory(val fragment: HomepageFragment, private val index:Int) : () -> Any {


    override fun invoke(): Any {


        return when(index){
            // The fragment fills several callback roles. Edge spacing is 8dp converted to pixels.
            0-> fragment.widgetsAdapterFactory.createFeature(
                WidgetAppType.APP_TYPE_HOMEPAGE,
                fragment.intentHandler,
                fragment,
                EdgeSpacingItemDecoration(DimensionUtils.dpToPx(8), 0, true),
                fragment,
                fragment,
                fragment.navigator,
                fragment.urlNavigator,
                fragment.resultHandler,
                fragment
            )

            1-> fragment.imageLoader

            else-> SmootherScrollingLinearLayoutManager(fragment.requireContext(), 0, 30)

        }


    }
}
