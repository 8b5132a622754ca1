/*
 * Returns one of the activity's objects on demand, chosen by the selector fixed at construction.
 */
package app.contactdetails

import com.quaranix.messenger.android.feature.contactdetails.ContactDetailsActivity

class ContactDetailsProvider(
    private val activity: ContactDetailsActivity,
    private val selector: Int
) : () -> Any? {
  override fun invoke(): Any? {
    // Any selector other than 0 or 1, negatives included, yields settingsComponent.
    return when (selector) {
      0 -> activity.viewModelOwner
      1 -> activity.contactComponent
      else -> activity.settingsComponent
    }
  }
}
