package device

import android.app.ActivityManager
import android.content.Context

/** True while this app's process is in the foreground (an activity of it is visible). */
fun isCoyoAppInForeground(context: Context): Boolean {
    val info = ActivityManager.RunningAppProcessInfo()
    ActivityManager.getMyMemoryState(info)
    return info.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE
}
