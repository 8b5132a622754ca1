/*
 * Wraps ActivityLanguageBinding.bind as a function object usable wherever a View-to-binding
 * function is expected.
 */
package app.settings.language

import android.view.View
import app.databinding.ActivityLanguageBinding

object ActivityLanguageBinder : (View) -> ActivityLanguageBinding {
    override fun invoke(view: View): ActivityLanguageBinding {
        return ActivityLanguageBinding.bind(view)
    }
}
