/*
 * Binds an already inflated view to the profile info binding and serves as the view binding
 * factory.
 */
package app.communities

import android.view.View
import app.databinding.ProfileInfoBinding as FragmentCommunityInfoBinding

object CommunityInfoBindingFactory : (View) -> FragmentCommunityInfoBinding {
    override operator fun invoke(view: View): FragmentCommunityInfoBinding {
        return FragmentCommunityInfoBinding.bind(view)
    }
}
