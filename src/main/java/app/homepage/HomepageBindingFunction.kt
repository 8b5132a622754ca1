/*
 * Binds an already inflated homepage view to its binding, for the fragment's viewBinding delegate.
 */
package app.homepage

import android.view.View
import app.databinding.SwipeEmptyStateBinding as FragmentHomepageBinding

object HomepageBindingFunction: (View) -> FragmentHomepageBinding {
    override fun invoke(p1: View): FragmentHomepageBinding {
        return FragmentHomepageBinding.bind(p1)
    }
}
