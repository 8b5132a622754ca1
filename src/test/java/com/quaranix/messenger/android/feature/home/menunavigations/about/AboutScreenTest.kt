/*
 * Drives AboutActivity under Robolectric against the app's real AppPreferences, taken from the
 * Hilt-generated ServiceContainer. The domain and backend version are written before setup(), so
 * the screen has to read them while it is created. After that, the toggle and imprint steps check
 * the preference writes and intents that the screen's click handlers produce.
 */
package com.quaranix.messenger.android.feature.home.menunavigations.about

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.chat.AppPreferences
import app.di.ServiceContainer
import com.quaranix.messenger.android.io.model.receive.BackendVersion
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The about screen as the settings' info entry opens it: the domain and backend version shown, the crash-report choice kept, the imprint opened. */
@RunWith(RobolectricTestRunner::class)
class AboutScreenTest {

    @Test
    fun showsTheDomainKeepsTheCrashReportChoiceAndOpensTheImprint() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val prefs = ((app as GeneratedComponentManager<*>).generatedComponent() as ServiceContainer).appPreferences.get() as AppPreferences
        // What connecting to the domain stores.
        prefs.setDomain("about.example")
        // BackendVersion(30, 2, 1) is expected to appear as the dotted text "30.2.1" in
        // buttonFive's subtitle.
        prefs.backendVersion = BackendVersion(30, 2, 1)

        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val binding = activity.binding
        assertEquals("about.example", binding.buttonTwo.subtitleText.text.toString())
        assertEquals("30.2.1", binding.buttonFive.subtitleText.text.toString())

        val toggle = binding.switchView.toggle
        assertTrue(toggle.isChecked)
        toggle.performClick()
        // The stored flag is read with a default of true, so this assertion passes only if the
        // toggle click actually wrote false.
        assertFalse(prefs.preferences.getBoolean("firebase_crashlytics_enabled_by_user", true).get())

        binding.buttonThree.root.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // The expected data string is whatever app.getString returns for this id in the test's
        // resources.
        assertEquals(app.getString(2131952174), opened.dataString)
    }
}
