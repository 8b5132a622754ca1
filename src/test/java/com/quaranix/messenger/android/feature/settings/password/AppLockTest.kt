package com.quaranix.messenger.android.feature.settings.password

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.app.KeyguardManager
import android.graphics.PixelFormat
import android.hardware.biometrics.BiometricManager
import android.os.Looper
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import androidx.databinding.DataBindingUtil
import app.chat.AppPreferences
import app.databinding.ItemSwitchBinding
import app.databinding.ActivitySettingsBinding
import app.lock.password.PasswordComplexityDialogFragment
import android.view.View
import android.view.ViewGroup
import app.lock.password.PasswordSecurityFragment
import app.di.ServiceContainer
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.feature.settings.SettingsActivity
import com.quaranix.messenger.android.feature.settings.securityItem
import java.security.Provider
import java.time.Duration
import java.security.Security
import java.security.spec.KeySpec
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory
import javax.crypto.SecretKeyFactorySpi
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

/**
 * The app lock as the navigator opens it: a PIN set (entered, then confirmed) on the set-initial-password screen,
 * then the unlock screen refusing a wrong PIN (counted) and taking the right one, locked after five wrong ones; a
 * password shorter than its complexity asks refused; biometrics offered where the device reports them, then unlocking;
 * the lock again after the idle time.
 */
@RunWith(RobolectricTestRunner::class)
class AppLockTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val container = (app as GeneratedComponentManager<*>).generatedComponent() as ServiceContainer
    private val prefs = container.appPreferences.get() as AppPreferences

    @Test
    fun aPinSetOnceUnlocksTheAppAndAWrongOneIsCounted() {
        // ActivityNavigator.openSetInitialPassword
        val setting = open(Intent(app, SecurityActivity::class.java).putExtra("key_set_initial_password", true))
        // The toolbar shows the screen's own title view, not the app's name as the action bar's title.
        assertNull(setting.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar_binding)!!.title)
        // A PIN is typed into its boxes alone: the password field shows for the HIGH complexity only.
        assertEquals(View.GONE, screen(setting).binding.inputPassword.visibility)
        // Setting a code offers the app-lock options; unlocking, the reset (PasswordFragmentUIModel's labels, which
        // the translations give from another thread).
        assertEquals(app.getString(R.string.app_lock_options), await { label(screen(setting).binding.restore) })
        enter(setting, "1234")
        // The confirm screen lies on the set screen: opaque and taking the touches, so that only it shows.
        screen(setting).binding.root.let { assertTrue(it.isClickable); assertEquals(PixelFormat.OPAQUE, it.background?.opacity) }
        // The second entry confirms the first on the screen that the first one opened.
        enter(setting, "1234")
        assertTrue(setting.isFinishing)
        assertTrue(prefs.encryptedLockPassword.isNotEmpty())

        // ActivityNavigator.openUnlockScreen
        val unlocking = open(Intent(app, SecurityActivity::class.java).putExtra("key_go_to_unlock", true)
            .putExtra("key_initial_unlock", false))
        assertEquals(app.getString(R.string.app_lock_reset), await { label(screen(unlocking).binding.cancel) })
        enter(unlocking, "9999")
        assertFalse(unlocking.isFinishing)
        assertEquals(1, prefs.invalidAttempts)
        enter(unlocking, "1234")
        assertTrue(unlocking.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(unlocking).resultCode)
        assertEquals(0, prefs.invalidAttempts)
    }

    @Test
    fun fiveWrongCodesLockTheInput() {
        val setting = open(Intent(app, SecurityActivity::class.java).putExtra("key_set_initial_password", true))
        enter(setting, "1234")
        enter(setting, "1234")
        val unlocking = open(Intent(app, SecurityActivity::class.java).putExtra("key_go_to_unlock", true))
        val screen = unlocking.supportFragmentManager.fragments.filterIsInstance<PasswordFragment>().last()
        enter(unlocking, "9999")
        assertEquals(unlocking.getString(R.string.bottom_feedback_x_attempts_remaining_to_access_to_settings, "4"),
            screen.binding.inputFeedback.text.toString())
        repeat(4) { enter(unlocking, "9999") }
        assertEquals(5, prefs.invalidAttempts)
        assertFalse(screen.binding.inputPin.isEnabled)
        assertEquals(unlocking.getString(R.string.bottom_feedback_no_access_to_settings), screen.binding.inputFeedback.text.toString())
    }

    @Test
    fun aPasswordShorterThanItsComplexityAsksIsRefused() {
        // The managed app lock asks for the HIGH complexity: a password of at least eight characters.
        prefs.preferences.getBoolean("key_restriction_app_lock", false).set(true)
        prefs.preferences.getString("key_restriction_app_password_complexity", "LOW").set("HIGH")
        val strict = open(Intent(app, SecurityActivity::class.java).putExtra("key_set_initial_password", true))
        val input = strict.supportFragmentManager.fragments.filterIsInstance<PasswordFragment>().single()
        assertEquals(View.GONE, input.binding.inputPin.visibility)
        input.binding.inputPassword.editText!!.apply { setText("short") }.onEditorAction(EditorInfo.IME_ACTION_DONE)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Password must be at least 8 characters long", input.binding.inputFeedback.text.toString())
        assertEquals(1, strict.supportFragmentManager.fragments.filterIsInstance<PasswordFragment>().size)
    }

    @Test
    fun theSecurityScreensAppLockRowSetsAPin() {
        // The settings' security entry with no PIN stored shows the security options; their app-lock row sets one.
        val security = open(Intent(app, SecurityActivity::class.java))
        val options = security.supportFragmentManager.fragments.filterIsInstance<PasswordSecurityFragment>().single()
        DataBindingUtil.getBinding<ItemSwitchBinding>(options.requireView())!!.rightItem.root.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        enter(security, "1357")
        enter(security, "1357")
        assertTrue(security.isFinishing)
        assertTrue(prefs.encryptedLockPassword.isNotEmpty())
    }

    @Test
    fun theComplexityChosenInTheOptionsSheetIsTheRuleTheCodeIsCheckedBy() {
        // The settings' security entry, as the settings screen opens it; its app-lock row sets a code.
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        DataBindingUtil.getBinding<ActivitySettingsBinding>(settings.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
            .securityItem.root.performClick()
        val security = open(shadowOf(settings).nextStartedActivity)
        val options = security.supportFragmentManager.fragments.filterIsInstance<PasswordSecurityFragment>().single()
        DataBindingUtil.getBinding<ItemSwitchBinding>(options.requireView())!!.rightItem.root.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        security.supportFragmentManager.fragments.filterIsInstance<PasswordFragment>().single().binding.restore.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = security.supportFragmentManager.fragments.filterIsInstance<PasswordComplexityDialogFragment>().single()
        sheet.dialog!!.findViewById<View>(R.id.complexity_second)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // A six-digit PIN now: four digits are not yet a code, six are set and confirmed.
        enter(security, "1357")
        assertEquals(1, security.supportFragmentManager.fragments.filterIsInstance<PasswordFragment>().size)
        enter(security, "135790")
        enter(security, "135790")
        assertTrue(security.isFinishing)
        assertEquals("MEDIUM", prefs.preferences.getString("key_users_password_complexity", "").get())
    }

    @Test
    fun whereTheDeviceReportsBiometricsTheyAreOfferedAndThenUnlock() {
        // The managed restriction allows biometrics; the device has them and a secure lock screen.
        prefs.preferences.getBoolean("key_restriction_allow_biometrics", false).set(true)
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setIsDeviceSecure(true)

        // The code confirmed, the device's biometric prompt follows; its success turns biometric unlock on.
        val setting = open(Intent(app, SecurityActivity::class.java).putExtra("key_set_initial_password", true))
        enter(setting, "1234")
        enter(setting, "1234")
        confirmOnTheDevice()
        await { setting.isFinishing.takeIf { it } }
        assertTrue(prefs.isBiometricUnlockEnabled)
        // The security screen that follows shows the options, the biometric switch on.
        val next = await { generateSequence { shadowOf(setting).nextStartedActivity }
            .firstOrNull { it.component?.className == SecurityActivity::class.java.name } }
        val options = open(next).supportFragmentManager.fragments.filterIsInstance<PasswordSecurityFragment>().single()
        val switchRow = DataBindingUtil.getBinding<ItemSwitchBinding>(options.requireView())!!
        val switch = switchRow.toggle
        assertEquals(View.VISIBLE, switch.visibility)
        assertTrue(switch.isChecked)
        // The switch's label above it names the biometric unlock.
        assertEquals(View.VISIBLE, switchRow.title.visibility)
        assertEquals(app.getString(R.string.auth_system_biometric_title), switchRow.title.text.toString())

        // The unlock screen asks the device instead of the code.
        val unlocking = open(Intent(app, SecurityActivity::class.java).putExtra("key_go_to_unlock", true)
            .putExtra("key_initial_unlock", false))
        assertEquals(View.GONE, screen(unlocking).binding.inputContainer.visibility)
        confirmOnTheDevice()
        await { unlocking.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(unlocking).resultCode)
    }

    /** The user confirms the biometric prompt that the app shows. */
    private fun confirmOnTheDevice() {
        await { ShadowBiometricPrompt.getCurrentPrompt() }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
    }

    private fun label(button: android.widget.TextView) = button.text.toString().takeIf { it.isNotEmpty() }

    /** Runs the main looper until [value] gives something (the prompt's answer comes on another thread). */
    private fun <T> await(value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("nothing came within 60 s")
    }

    @Test
    fun comingBackAfterTheIdleTimeOpensTheLock() {
        prefs.preferences.getString("key_encrypted_lock_password", "").set("stored")
        // The unlock screen's accepted PIN (PasswordViewModel.unlock2) starts the idle count; the settings open after it.
        container.sessionTimeoutControllerProvider.get().unlock()
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofMinutes(9))
        // A touch starts the count again: nine more minutes stay unlocked.
        settings.get().onUserInteraction()
        looper.idleFor(Duration.ofMinutes(9))
        assertNull(shadowOf(settings.get()).nextStartedActivity)

        settings.pause().stop()
        looper.idleFor(Duration.ofMinutes(2))
        assertNull(shadowOf(settings.get()).nextStartedActivity)
        settings.start().resume()
        looper.idle()
        val lock = shadowOf(settings.get()).nextStartedActivity
        assertEquals(SecurityActivity::class.java.name, lock.component!!.className)
        assertTrue(lock.getBooleanExtra("key_go_to_unlock", false))
    }

    companion object {
        /** Installs the device's key derivation that the app lock uses (see [DeviceKeys]). */
        @BeforeClass
        @JvmStatic
        fun deviceKeys() {
            if (Security.getProvider(DeviceKeys.NAME) == null) Security.insertProviderAt(DeviceKeys(), 1)
        }
    }

    /**
     * The app lock derives its AES key with SecretKeyFactory "PBEWithHmacSHA256AndAES_128", whose key on Android is
     * the PBKDF2-HMAC-SHA256 derivation of the requested size; the JVM's factory of that name hands back the password
     * bytes instead. This provider gives the test's JVM the device's derivation.
     */
    class DeviceKeys : Provider(NAME, "1.0", "PBES2 key derivation as on Android") {
        init {
            put("SecretKeyFactory.PBEWithHmacSHA256AndAES_128", Pbkdf2::class.java.name)
        }

        class Pbkdf2 : SecretKeyFactorySpi() {
            private val pbkdf2 = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
            override fun engineGenerateSecret(keySpec: KeySpec): SecretKey =
                SecretKeySpec(pbkdf2.generateSecret(keySpec as PBEKeySpec).encoded, "AES")
            override fun engineGetKeySpec(key: SecretKey, keySpec: Class<*>): KeySpec = throw UnsupportedOperationException()
            override fun engineTranslateKey(key: SecretKey): SecretKey = key
        }

        companion object {
            const val NAME = "DeviceKeys"
        }
    }

    private fun open(intent: Intent): FragmentActivity {
        val activity = Robolectric.buildActivity(SecurityActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun screen(activity: FragmentActivity) = activity.supportFragmentManager.fragments.filterIsInstance<PasswordFragment>().last()

    /** Types [pin] into the PIN field of the password screen on top; a complete PIN is submitted as typed. */
    private fun enter(activity: FragmentActivity, pin: String) {
        screen(activity).binding.inputPin.setText(pin)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
