/*
 * Binds an already inflated view to ActivityCommunitiesListBinding, as a function object for
 * places that expect a View-to-binding function.
 */
package app.communities

import android.view.View
import app.databinding.ActivityCommunitiesListBinding

object CommunitiesListBindFunction : Function1<View, ActivityCommunitiesListBinding> {
    override fun invoke(binding: View): ActivityCommunitiesListBinding {
        return ActivityCommunitiesListBinding.bind(binding)
    }
}
