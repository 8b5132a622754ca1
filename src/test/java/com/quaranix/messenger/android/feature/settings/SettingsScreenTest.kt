/*
 * Builds SettingsActivity with the real preferences from the Hilt component, clicks each entry,
 * and reads what each click started from the shadow activity's queue of started intents. The
 * binding is fetched through DataBindingUtil from the content view's first child. Order matters:
 * the lock password is stored between the two security clicks, so the first click sees none and
 * the second sees one. Each opened() call removes one queued intent, so every click that starts an
 * activity has to be matched by its own read.
 */
package com.quaranix.messenger.android.feature.settings

import android.app.Application
import android.os.Looper
import android.provider.Settings
import android.view.ViewGroup
import android.widget.ListView
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import app.chat.AppPreferences
import app.databinding.ActivitySettingsBinding
import app.di.ServiceContainer
import com.quaranix.messenger.android.feature.home.menunavigations.about.AboutActivity
import com.quaranix.messenger.android.feature.settings.password.SecurityActivity
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The settings screen as the menu opens it: its entries open their screens, the feedback reminder's choice is kept. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {

    @Test
    fun theEntriesOpenTheirScreensAndTheReminderChoiceIsKept() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val container = (app as GeneratedComponentManager<*>).generatedComponent() as ServiceContainer
        val prefs = container.appPreferences.get() as AppPreferences
        // The feedback reminder is offered on this domain only.
        prefs.setDomain("portal.example")

        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val binding = DataBindingUtil.getBinding<ActivitySettingsBinding>(
            activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
        fun opened() = shadowOf(activity).nextStartedActivity

        binding.languageItem.root.performClick()
        assertEquals(LanguageActivity::class.java.name, opened().component!!.className)
        binding.securityItem.root.performClick()
        assertEquals(SecurityActivity::class.java.name, opened().component!!.className)
        // With a lock password stored, the security entry asks for it first.
        prefs.preferences.getString("key_encrypted_lock_password", "").set("stored")
        binding.securityItem.root.performClick()
        assertEquals(true, opened().getBooleanExtra("key_force_unlock", false))
        binding.infoItem.root.performClick()
        // An idle follows the info and notifications clicks, letting any work they post to the
        // main looper run before the intent queue is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(AboutActivity::class.java.name, opened().component!!.className)
        binding.notificationsItem.root.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val notifications = opened()
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, notifications.action)
        assertEquals(app.packageName, notifications.getStringExtra(Settings.EXTRA_APP_PACKAGE))

        binding.lorlaVioItem.root.performClick()
        // The reminder entry opens an AppCompat AlertDialog whose list view holds the choices.
        // Clicking position 0 must store 0 under the reminder-frequency key. That key is read with
        // a default of 2, so a missing write fails the check.
        val list: ListView = (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView
        shadowOf(list).performItemClick(0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, prefs.rxPreferences.getInteger("key_feedback_reminder_frequency", 2).get())
        // The entry's description has to show the same text as the dialog item that was picked.
        assertEquals(list.adapter.getItem(0), binding.lorlaVioItem.description.text.toString())
    }
}
