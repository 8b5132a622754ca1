/*
 * Exposes ActivityOtherAppsBinding.bind as a function object that turns an inflated View into its
 * binding.
 */
package app.notification

import android.view.View
import com.quaranix.messenger.android.databinding.ActivityOtherAppsBinding

object OtherAppsBindingFunction : (View) -> ActivityOtherAppsBinding {
    override fun invoke(p1: View): ActivityOtherAppsBinding {
        return ActivityOtherAppsBinding.bind(p1)
    }
}
