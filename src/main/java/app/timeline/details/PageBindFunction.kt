/*
 * Function object that binds an inflated view to its generated shared-page binding, for
 * SharedPageFragment's viewBinding delegate.
 */
package app.timeline.details

import android.view.View
import databinding.ViewTimelineSharedPageBinding

internal data object PageBindFunction : (View) -> ViewTimelineSharedPageBinding {
    override fun invoke(view: View): ViewTimelineSharedPageBinding = ViewTimelineSharedPageBinding.bind(view)
}
