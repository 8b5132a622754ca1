/*
 * Exposes ActivityTimelineDetailsBinding.bind as a function object that turns a view into its
 * binding.
 */
package app.timeline.details

import android.view.View
import com.quaranix.messenger.android.databinding.ActivityTimelineDetailsBinding

object TimelineBindingFunction : Function1<View, ActivityTimelineDetailsBinding> {
    public override operator fun invoke(view: View): ActivityTimelineDetailsBinding = ActivityTimelineDetailsBinding.bind(view)
}
