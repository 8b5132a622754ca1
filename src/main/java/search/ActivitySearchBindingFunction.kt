/*
 * Wraps ActivitySearchBinding.bind as a function from View to binding, with one shared instance in
 * BINDER.
 */
package search

import android.view.View
import app.databinding.ActivitySearchBinding

internal class ActivitySearchBindingFunction : (View) -> ActivitySearchBinding{
    override fun invoke(p0: View): ActivitySearchBinding {
        return ActivitySearchBinding.bind(p0)
    }

    companion object {
        val BINDER = ActivitySearchBindingFunction()
    }
}
