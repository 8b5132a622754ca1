/*
 * Function object that binds an inflated view to its generated shared-post details binding, used
 * by SharedPostFragment's viewBinding delegate.
 */
package app.timeline.details

import android.view.View
import databinding.FragmentTimelineDetailsSharedPostBinding

internal data object SharedPostBindFunction : (View) -> FragmentTimelineDetailsSharedPostBinding {
    override fun invoke(view: View): FragmentTimelineDetailsSharedPostBinding =
        FragmentTimelineDetailsSharedPostBinding.bind(view)
}
