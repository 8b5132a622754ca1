/*
 * Launches ContactSelectorActivity from a FormAppFragment for selector 4. It packs the view
 * model's current selection state, the field key and two flags into the intent, then starts it
 * through the fragment's activityResultLauncher. Every other selector returns Unit without doing
 * anything.
 */
package app.form.compose

import android.content.Intent
import com.quaranix.messenger.android.feature.apps.form.FormAppFragment
import com.quaranix.messenger.android.feature.apps.form.FormAppViewModel
import com.quaranix.messenger.android.feature.apps.form.contactselector.ContactSelectorActivity

// Three-argument callback whose behaviour is picked by [selector]; its library kinds stand in MergedDispatchingFunction3.
class DispatchingFunction3(val captured: Any, val selector: Int) : (String, Boolean?, Boolean?) -> Unit {
  override fun invoke(p1: String, p2: Boolean?, p3: Boolean?) {
    val unit = Unit
    val z = false
    val i1 = captured
    when (selector) {
      4 -> {
        // Opens the contact selector for the given form field.
        val fragment = i1 as FormAppFragment
        val str = p1
        val b = p2
        val b1 = p3
        // A null flag counts as false; for example, p2 == null sends multi_select_status false.
        val z1 = b ?: false
        val z2 = b1 ?: z
        // The state is read once, when the callback runs, so later changes are not in the intent.
        val value = fragment.viewModel.selectionStates.value
        val contactSelectionStateMap = FormAppViewModel.ContactSelectionStateMap(value)
        // requireContext throws if the fragment is not attached to a context.
        val intent = Intent(fragment.requireContext(), ContactSelectorActivity::class.java)
        intent.putExtra("contact_map", contactSelectionStateMap)
        intent.putExtra("selected_key_id", str)
        intent.putExtra("multi_select_status", z1)
        intent.putExtra("is_required_field", z2)
        fragment.activityResultLauncher.launch(intent)
        return unit
      }

      else -> return unit
    }
  }
}
