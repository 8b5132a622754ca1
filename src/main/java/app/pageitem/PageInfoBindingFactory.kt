package app.pageitem

import android.view.View
import app.databinding.ProfileHeaderBinding as PageInfoFragmentBinding

/**
 * Binds the page info layout to an existing view, for use with viewBinding.
 */
object PageInfoBindingFactory: Function1<View, PageInfoFragmentBinding> {
    override operator fun invoke(view: View): PageInfoFragmentBinding = PageInfoFragmentBinding.bind(view)
}
