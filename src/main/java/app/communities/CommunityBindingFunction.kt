/*
 * Adapts the generated binding's static bind call into a (View) -> binding function, with one
 * shared instance kept in BINDER.
 */
package app.communities

import android.view.View
import app.databinding.CollapsingToolbarBinding as ActivityCommunityDetailsBinding

class CommunityBindingFunction : (View) -> ActivityCommunityDetailsBinding {

  override fun invoke(value: View): ActivityCommunityDetailsBinding {
    return ActivityCommunityDetailsBinding.bind(value)
  }

  companion object {
    val BINDER = CommunityBindingFunction()
  }
}
