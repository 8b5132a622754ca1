/*
 * Function object that binds an inflated view to its generated shared-wiki details binding, for
 * use with a viewBinding delegate.
 */
package app.timeline.details

import android.view.View
import databinding.FragmentTimelineDetailsSharedWikiBinding

internal data object SharedWikiBindFunction : (View) -> FragmentTimelineDetailsSharedWikiBinding {
    override fun invoke(view: View): FragmentTimelineDetailsSharedWikiBinding =
        FragmentTimelineDetailsSharedWikiBinding.bind(view)
}
