/*
 * A no-argument function that returns the activity's view-model plumbing by type: 0 the default
 * factory, 1 the store, anything else the creation extras.
 */
package app.launchpad

import com.quaranix.messenger.android.feature.launchpad.LaunchpadActivity
import kotlin.jvm.internal.Lambda

class LaunchpadPropertyGetter(
  private val activity: LaunchpadActivity,
  private val type: Int
) : Lambda<Any?>(0), () -> Any? {
  override fun invoke(): Any? = when (type) {
    0 -> activity.defaultViewModelProviderFactory
    1 -> activity.viewModelStore
    else -> activity.defaultViewModelCreationExtras
  }
}
