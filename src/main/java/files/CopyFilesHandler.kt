package files

import app.deeplink.ActivityNavigator
import com.quaranix.messenger.android.feature.settings.password.BiometricBlockedActivity

/** The navigator of the biometric-blocked screen, which builds its router with it. */
typealias CopyFilesHandler = ActivityNavigator

/** The blocked screen's navigator, made by its lock-screen helper (the navigation module). */
fun CopyFilesHandler(activity: BiometricBlockedActivity): CopyFilesHandler = activity.lockScreenHelper.createRouter(activity)
