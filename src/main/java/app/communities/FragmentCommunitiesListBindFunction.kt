/*
 * Binds an already inflated view to FragmentCommunitiesListBinding, as a function object for
 * places that expect a View-to-binding function.
 */
package app.communities

import android.view.View
import com.quaranix.messenger.android.databinding.FragmentCommunitiesListBinding

object FragmentCommunitiesListBindFunction : Function1<View, FragmentCommunitiesListBinding> {
    override fun invoke(binding: View): FragmentCommunitiesListBinding {
        return FragmentCommunitiesListBinding.bind(binding)
    }
}
