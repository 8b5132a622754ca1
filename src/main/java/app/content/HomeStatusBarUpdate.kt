package app.content

import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.feature.home.HomeActivity
import kotlinx.coroutines.delay

public suspend fun homeStatusBarUpdate(activity: HomeActivity): Unit {
    // If the coroutine is cancelled during this wait, the status bar stays unchanged.
    delay(50L)
    // Reading the current flags first keeps every bit besides the one set below.
    val systemUiVisibility = activity.window.decorView.systemUiVisibility
    // Sets the light status bar flag
    activity.window.decorView.systemUiVisibility = systemUiVisibility or 8192
    activity.window.statusBarColor = activity.window.context.getColor(R.color.white_1000)
    Unit
}
