/*
 * Fits the contact details header under the system top inset. It stores the inset on the activity,
 * lowers the expanded title margin from a 189 dp base by that inset, and pushes the toolbar down
 * by the same amount. The returned insets depend on the API level.
 */
package app.contactdetails

import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import app.insets.toWindowInsets
import app.lifecycle2.DimensionUtils
import com.quaranix.messenger.android.databinding.ActivityContactDetailsBinding
import com.quaranix.messenger.android.feature.contactdetails.ContactDetailsActivity

class WindowInsetsListener(
    private val activity: ContactDetailsActivity,
    private val binding: ActivityContactDetailsBinding
) : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        // Stored first because the two margin steps below read it back from the activity.
        activity.topInset = insets.systemWindowInsetTop
        val collapsingToolbar = binding.collapsingToolbar
        // If dpToPx(189) returns 567 and the inset is 72, the margin becomes 495.
        collapsingToolbar.setExpandedTitleMarginTop(DimensionUtils.dpToPx(189) - activity.topInset)
        val toolbar = binding.toolbar
        val layoutParams = toolbar.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin = activity.topInset
        // Reassigning the params makes the toolbar lay out again with the new margin.
        toolbar.layoutParams = layoutParams

        return if (Build.VERSION.SDK_INT < 29) {
            // Below API 29, children receive insets with zero system window insets.
            insets.replaceSystemWindowInsets(0, 0, 0, 0)
        } else {
            insets.toWindowInsets()
        }
    }
}
