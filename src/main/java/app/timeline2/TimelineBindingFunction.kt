/*
 * Turns an existing fragment root View into its FragmentTimelineBinding by binding that view.
 */
package app.timeline2

import android.view.View
import app.databinding.FragmentTimelineBinding

internal object TimelineBindingFunction : (View) -> FragmentTimelineBinding {

  override fun invoke(p0: View): FragmentTimelineBinding = FragmentTimelineBinding.bind(p0)

}
