/*
 * Binds an already inflated notifications layout view to its generated binding class for the
 * fragment's viewBinding delegate.
 */
package app.notification

import android.view.View
import app.databinding.FragmentHomeNotificationsBinding

internal object ViewBindingFunction : (View) -> FragmentHomeNotificationsBinding {
  override fun invoke(p1: View): FragmentHomeNotificationsBinding = FragmentHomeNotificationsBinding.bind(p1)
}
