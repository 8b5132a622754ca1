package settings

import android.content.Context
import android.content.Intent
import android.provider.Settings
import analytics.CacheListener
import app.chat.AppPreferences
import app.deeplink.TranslatedViewModel
import app.lifecycle2.AnalyticsTracker
import app.lifecycle2.SingleEventLiveData
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.feature.home.menunavigations.about.AboutActivity
import io.reactivex.Scheduler

/**
 * State of the settings screen: the texts its layout and entries show and the screens that its
 * notifications and info entries open, handed to the activity through [navigationEvent].
 */
class SettingsViewModel(
    private val context: Context,
    val preferences: AppPreferences,
    val scheduler: Scheduler,
    val screenTracker: AnalyticsTracker,
    translationsRepository: CacheListener
) : TranslatedViewModel(translationsRepository) {

    /** The screen to open next; each intent is delivered once. */
    val navigationEvent = SingleEventLiveData<Intent>()

    /** The settings destination that an entry chose. */
    val navigation = androidx.lifecycle.MutableLiveData<app.settings.language.SettingsDestination>()

    // The texts that the layout binds.
    val toolbarTitle = translateLive(R.string.settings_title)
    val title = translateLive(R.string.settings_section_general)
    val subtitle = translateLive(R.string.settings_section_info)

    val notificationTitle = translateLive(R.string.settings_notifications_title)
    val notificationDescription = translateLive(R.string.settings_notifications_description)
    val infoTitle = translateLive(R.string.settings_info_title)
    val infoDescription = translateLive(R.string.settings_info_description)

    /** Opens the system's notification settings of this app. */
    fun onNotificationsClicked() {
        navigationEvent.value = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
    }

    /** Opens the about screen. */
    fun onInfoClicked() {
        navigationEvent.value = Intent(context, AboutActivity::class.java)
    }
}
