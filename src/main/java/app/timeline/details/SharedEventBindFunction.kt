/*
 * Exposes the container binding's bind method as a function value that turns an inflated View into
 * its binding.
 */
package app.timeline.details

import android.view.View

import app.databinding.IncludeContainerBinding as FragmentTimelineDetailsSharedEventBinding

internal object SharedEventBindFunction {
  val bindFunction: (View) -> FragmentTimelineDetailsSharedEventBinding =
    FragmentTimelineDetailsSharedEventBinding::bind
}
