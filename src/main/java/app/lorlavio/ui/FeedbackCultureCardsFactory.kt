/*
 * Builds one of three RecyclerView parts for the culture cards screen, chosen by kind: 0 gives the
 * card adapter, 1 a layout manager, and any other value a footer item decoration. Each call
 * creates a new instance.
 */
package app.lorlavio.ui

import android.content.res.Configuration
import androidx.recyclerview.widget.GridLayoutManager
import app.chat.ui.FooterItemDecoration
import app.lifecycle2.DimensionUtils.dpToPixels
import com.quaranix.messenger.android.feature.lorlavio.FeedbackCultureCardsActivity
import com.quaranix.messenger.android.ui.recyclerview.SmootherScrollingLinearLayoutManager

class FeedbackCultureCardsFactory<T>(val activity: FeedbackCultureCardsActivity, val kind: Int) :
    () -> T {

    /**
     * The cast is unchecked, so a T that does not match the kind fails with ClassCastException
     * only where the caller uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = product() as T

    private fun product(): Any {
        when (kind) {
            0-> {
                val appComponent = activity.viewModelFactory.component.component
                // The activity itself serves as the card click listener.
                return FeedbackCardAdapter(
                    appComponent.imageLoader.get(),
                    appComponent.cacheDir.get(),
                    activity
                )
            }
            1-> {
                // Landscape gets a two-column grid; any other orientation gets the linear manager.
                return if (activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    GridLayoutManager(activity, 2)
                } else {
                    SmootherScrollingLinearLayoutManager(
                        activity,
                        0,
                        30
                    )
                }
            }
            else -> return FooterItemDecoration(
                activity,
                dpToPixels(8),
                dpToPixels(8)
            )
        }
    }
}
