/*
 * Suspends for 180 milliseconds, then calls the home activity's refreshIfEnabled.
 */
package app.content

import com.quaranix.messenger.android.feature.home.HomeActivity
import kotlinx.coroutines.delay

public suspend fun delayedHomeRefresh(activity: HomeActivity): Unit {
    delay(180L)
    activity.refreshIfEnabled()
}
