/*
 * Wraps the generated binding's bind call as a plain (View) -> binding function that a binding
 * delegate can take.
 */
package app.menu

import android.view.View
import com.quaranix.messenger.android.databinding.FragmentMenuNavigationsBinding

object BindMenuFunction : (View) -> FragmentMenuNavigationsBinding {
    override fun invoke(p1: View): FragmentMenuNavigationsBinding {
        return FragmentMenuNavigationsBinding.bind(p1)
    }
}
