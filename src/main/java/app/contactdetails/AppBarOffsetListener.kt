/*
 * Switches the contact details header between an expanded and a collapsed look as the app bar
 * scrolls. Each offset callback works out how much of the collapsing toolbar is still visible and
 * compares it with a threshold. The activity's titleCollapsed flag holds the current state, so the
 * navigation icon tint, the status bar mode, both tint targets and the title change only when that
 * state flips.
 */
package app.contactdetails

import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.databinding.ActivityContactDetailsBinding
import com.quaranix.messenger.android.feature.contactdetails.ContactDetailsActivity
import com.google.android.material.appbar.AppBarLayout

class AppBarOffsetListener(
    private val activity: ContactDetailsActivity,
    private val binding: ActivityContactDetailsBinding
) : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBar: AppBarLayout, verticalOffset: Int) {
        val collapsingToolbar = binding.collapsingToolbar
        // verticalOffset is 0 when fully expanded and grows negative while scrolling up, so height
        // 600 with offset -480 leaves 120 visible.
        val contentHeight = (collapsingToolbar.height + verticalOffset).toDouble()
        // Treat the bar as collapsed once it is within 20% of its minimum height
        val threshold = collapsingToolbar.minimumHeight.toDouble() * 1.2
        // With a minimum height of 100 the threshold is 120, so 120 still counts as expanded and
        // 119 counts as collapsed.
        val shouldCollapse = contentHeight < threshold
        // Skips the work on every offset that does not cross the threshold.
        if (activity.titleCollapsed != shouldCollapse) {
            activity.titleCollapsed = shouldCollapse
            val toolbar = binding.toolbar
            if (shouldCollapse) {
                toolbar.navigationIcon?.setTint(activity.getColor(R.color.white))
                activity.setLightStatusBar()
                activity.applyTint(R.color.white, activity.tintTargetOne)
                activity.applyTint(R.color.white, activity.tintTargetTwo)
                collapsingToolbar.title = activity.contact.displayName
            } else {
                toolbar.navigationIcon?.setTint(activity.getColor(R.color.ui_med_grey_1))
                activity.clearLightStatusBar()
                activity.applyTint(R.color.ui_med_grey_1, activity.tintTargetOne)
                activity.applyTint(R.color.ui_med_grey_1, activity.tintTargetTwo)
                collapsingToolbar.title = " "
            }
        }
    }
}
