/*
 * Binds an existing view to its generated binding, for use wherever a View-to-binding function is
 * expected.
 */
package app.terms

import android.view.View
import app.databinding.WebViewButtonsBinding as ActivityTermsOfUseBinding

object TermsBindingFunction : (View) -> ActivityTermsOfUseBinding {
    override fun invoke(view: View): ActivityTermsOfUseBinding {
        return ActivityTermsOfUseBinding.bind(view)
    }
}
