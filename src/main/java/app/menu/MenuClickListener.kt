package app.menu

import android.content.Intent
import android.provider.Settings
import android.view.View
import app.likes.FunctionObserver
import com.quaranix.messenger.android.feature.home.notifications.NotificationsActivity
import com.quaranix.messenger.android.feature.settings.SettingsActivity

/**
 * Click on a fixed row of the menu screen: 0 settings, 1 notifications, 2 the user's own profile
 * (the header), 3 the system's notification settings of the app, 4 the log-out confirmation.
 */
class MenuClickListener(val fragment: MenuNavigationFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val navigator = fragment.navigator
        val context = fragment.requireContext()
        when (kind) {
            0 -> navigator.startActivity(Intent(context, SettingsActivity::class.java))
            1 -> navigator.startActivity(Intent(context, NotificationsActivity::class.java))
            2 -> navigator.openContactDetails(fragment.viewModel.sharedPrefsStorage.userId, false)
            4 -> fragment.viewModel.logoutDialogTexts()
                .observe(fragment.viewLifecycleOwner, FunctionObserver(8, MenuStateHandler(fragment, 2)))
            else -> navigator.startActivity(
                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            )
        }
    }
}
