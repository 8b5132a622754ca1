/*
 * Wraps the generated binding's static bind call as a Function1, turning a View into its binding.
 */
package app.content

import android.view.View
import app.databinding.BottomNavBinding as ActivityHomeBinding

public object HomeBindingFunction : Function1<View, ActivityHomeBinding> {
    override fun invoke(p1: View): ActivityHomeBinding {
        return ActivityHomeBinding.bind(p1)
    }
}
