/*
 * Turns biometric unlock on in the preferences and makes the shadow BiometricManager refuse
 * authentication, both before SecurityActivity is built. This is because the unlock decision is
 * checked when that activity is set up with the navigator's unlock extras. The intent that the
 * unlock screen queues is then used unchanged to build BiometricBlockedActivity, so the blocked
 * screen reads exactly the extras the unlock screen wrote.
 */
package com.quaranix.messenger.android.feature.settings.password

import android.app.Application
import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.chat.AppPreferences
import com.quaranix.messenger.android.R
import app.di.ServiceContainer
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager

/**
 * The app lock's biometric unlock on a device without biometric hardware: the unlock screen closes
 * the app's screens and opens the blocked screen with code 3, whose message is that code's and whose button closes it.
 */
@RunWith(RobolectricTestRunner::class)
class BiometricBlockedTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val prefs = ((app as GeneratedComponentManager<*>).generatedComponent() as ServiceContainer)
        .appPreferences.get() as AppPreferences

    @Test
    fun aBiometricUnlockWithoutHardwareShowsTheBlockedScreen() {
        prefs.isBiometricUnlockEnabled = true
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(false)
        // ActivityNavigator.openUnlockScreen
        val unlocking = Robolectric.buildActivity(SecurityActivity::class.java, Intent(app, SecurityActivity::class.java)
            .putExtra("key_go_to_unlock", true).putExtra("key_initial_unlock", false)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(unlocking).nextStartedActivity
        assertEquals(BiometricBlockedActivity::class.java.name, intent?.component?.className)
        assertTrue(unlocking.isFinishing)
        // The extra is read with a default of 0, so a missing error code reads as 0 and fails the
        // comparison against 3.
        assertEquals(3, intent.getIntExtra("biometric_error_code", 0))

        val blocked = Robolectric.buildActivity(BiometricBlockedActivity::class.java, intent).setup().get()
        val message = blocked.findViewById<TextView>(R.id.message_view)!!
        // The message is a translation, which the view model loads off the main thread.
        val deadline = System.currentTimeMillis() + 60_000
        // The do-while idles and sleeps 25 ms at least once, then keeps polling while the message
        // is empty and the 60-second deadline has not passed. On timeout the loop just ends, and
        // the next assertion reports the empty text.
        do { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) } while (message.text.isEmpty() && System.currentTimeMillis() < deadline)
        // The expected message is whatever getString returns for this id in the test's resources,
        // compared as plain text.
        assertEquals(app.getString(2131951733), message.text.toString())
        blocked.findViewById<Button>(R.id.action_button)!!.performClick()
        assertTrue(blocked.isFinishing)
    }
}
