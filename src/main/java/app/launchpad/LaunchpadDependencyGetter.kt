/*
 * Returns an activity value picked by type: 0 runs a call and returns Unit, 1 the image loader,
 * anything else the URL formatter.
 */
package app.launchpad

import com.quaranix.messenger.android.feature.launchpad.LaunchpadActivity

class LaunchpadDependencyGetter(
  private val activity: LaunchpadActivity,
  private val type: Int,
) : () -> Any? {
  override fun invoke(): Any? = when (type) {
    0 -> {
      activity.x().c()
      Unit
    }
    1 -> activity.imageLoader
    else -> activity.imageUrlFormatter
  }
}
