/*
 * Wraps the generated binding's bind call as a function from an inflated view to the screen's
 * binding.
 */
package app.timeline.compose

import android.view.View
import app.databinding.ActivityCreateTimelineItemBinding

object AnimationCallbacks : (View) -> ActivityCreateTimelineItemBinding {
    override fun invoke(view: View): ActivityCreateTimelineItemBinding {
        val p0 = view
        return ActivityCreateTimelineItemBinding.bind(p0)
    }
}
