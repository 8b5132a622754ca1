/*
 * Handles the settings screen's clicks according to the action number fixed at construction. 0
 * goes back and 1 opens the security screen. 2 to 4 post a destination for the view model's
 * navigation observers, and any other number opens the system notification settings for the app.
 */
package app.settings.language

import android.content.Intent
import android.provider.Settings
import android.view.View
import com.quaranix.messenger.android.feature.settings.SettingsActivity
import com.quaranix.messenger.android.feature.settings.password.SecurityActivity

class SettingsClickListener(private val activity: SettingsActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(p0: View?) {
        when (action) {
            0 -> {
                activity.onBackPressed()
            }
            1 -> {
                val navigator = activity.navigator2
                navigator.startIntent(
                        Intent(navigator.activity, SecurityActivity::class.java).apply {
                            // The security screen is told to force unlock only when a lock
                            // password is already stored.
                            putExtra("key_force_unlock", activity.sharedPrefsStorage.encryptedLockPassword.isNotEmpty())
                        })
            }
            2 -> {
                // postValue delivers the destination on the main thread, and observers of
                // navigation perform the actual screen change.
                activity.viewModel.navigation.postValue(SettingsDestination.FEEDBACK)
            }
            3 -> {
                activity.viewModel.navigation.postValue(SettingsDestination.LICENSES)
            }
            4 -> {
                activity.viewModel.navigation.postValue(SettingsDestination.CONTENT_LANGUAGE)
            }
            else -> {
                val navigator = activity.navigator2
                val applicationInfo = activity.applicationInfo
                navigator.activity.startActivity(
                        Intent().apply {
                            // Inside apply, this is the Intent's action, not the listener's action
                            // field used by the when above.
                            action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                            // The two plain extras and EXTRA_APP_PACKAGE identify the app to the
                            // notification settings screen on different Android versions.
                            putExtra("app_package", "com.quaranix.emotion.engage.android")
                            putExtra("app_uid", applicationInfo.uid)
                            putExtra("android.provider.extra.APP_PACKAGE", "com.quaranix.emotion.engage.android")
                        })
            }
        }
    }
}
