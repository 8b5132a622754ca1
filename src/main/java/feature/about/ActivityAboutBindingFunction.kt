/*
 * Wraps ActivityAboutBinding.bind as a function object, with the companion holding one shared
 * instance.
 */
package feature.about

import android.view.View
import app.databinding.ActivityAboutBinding

class ActivityAboutBindingFunction: (View) -> ActivityAboutBinding {
    override fun invoke(view: View): ActivityAboutBinding {
        return ActivityAboutBinding.bind(view)
    }

    companion object {
        val bindFunction = ActivityAboutBindingFunction()
    }
}
