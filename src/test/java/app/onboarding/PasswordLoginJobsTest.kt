/*
 * Drives the real onboarding screens against an AppBackend server to check what a password login
 * leads to. logIn goes from the app's start through the welcome screen, the domain input and the
 * login form, waiting at each step until the expected fragment fills the container, and then
 * returns the activity. Each test then polls the server's recorded state (push installations,
 * users, temporary passwords), the app's preferences and the activity's next started screen. The
 * server is started once and shared by both tests, and each test adds a user with its own address
 * so their records stay apart.
 */
package app.onboarding

import android.os.Build
import android.os.Looper
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.databinding.DualActionBinding
import app.databinding.FragmentOnBoardingDomainInputBinding
import app.databinding.LoginFormBinding
import app.databinding.PostEditorBinding
import app.di.ServiceContainer
import app.timeline.AppBackend
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.feature.home.HomeActivity
import com.quaranix.messenger.android.feature.onboard.OnBoardingActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.StartApp

/**
 * A password login registers the device's push token for the user; a user whose password the server marks
 * temporary is led from the login to the change-password form, whose new password the server takes, and goes home.
 */
@RunWith(RobolectricTestRunner::class)
class PasswordLoginJobsTest {

    private val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
    /**
     * The app's own dependency container, which holds the same preferences the app reads and
     * writes.
     */
    private val container = app.generatedComponent() as ServiceContainer

    /** From the start (no stored session) through the welcome screen and the domain input, [email] logs in with "secret". */
    private fun logIn(email: String): OnBoardingActivity {
        // The cast throws if the start opens any screen other than onboarding, so the test fails
        // at once instead of waiting.
        val onboarding = StartApp.launch() as OnBoardingActivity
        // Until the welcome fragment is committed, `as?` yields null and await keeps polling; the
        // same pattern guards every later step.
        val welcome = await { shown(onboarding) as? WelcomeFragment }
        DataBindingUtil.getBinding<DualActionBinding>(welcome.requireView())!!.secondaryButton.performClick()
        val domain = DataBindingUtil.getBinding<FragmentOnBoardingDomainInputBinding>(
            await { shown(onboarding) as? DomainInputFragment }.requireView())!!
        domain.domainInput.setText(backend.domain)
        // Submitting the domain contacts the server first, and the login form appears only after
        // that answer, hence the await below.
        domain.submitButton.performClick()
        val form = DataBindingUtil.getBinding<PostEditorBinding>(
            await { shown(onboarding) as? OnBoardingLoginFragment }.requireView())!!
        form.loginUsernameInput.setText(email)
        form.loginPasswordInput.setText("secret")
        // The login result arrives asynchronously, so callers wait on the activity's next started
        // screen instead of checking right away.
        form.loginButton.performClick()
        return onboarding
    }

    @Test
    fun aPasswordLoginRegistersTheDevicesPushToken() {
        val user = backend.server.addUser("fay@example.com", "secret")
        // The token the messaging service handed over before the login.
        container.appPreferences.get().firebaseToken = "push-token-2"
        val onboarding = logIn(user.email)

        // firstOrNull stays null until the server has recorded an installation for this user,
        // which happens after the login completes.
        val installation = await { backend.server.push.installations.firstOrNull { it.userId == user.id } }
        assertEquals("push-token-2", installation.token)
        // The device name is expected as Build.BRAND and Build.MODEL joined by a single space.
        assertEquals("${Build.BRAND} ${Build.MODEL}", installation.name)
        assertEquals(HomeActivity::class.java.name, await { shadowOf(onboarding).nextStartedActivity }.component?.className)
    }

    @Test
    fun aTemporaryPasswordIsChangedAfterTheLoginAndTheServerTakesIt() {
        val user = backend.server.addUser("gil@example.com", "secret")
        // Marking the password temporary makes the login lead to ChangePasswordFragment instead of
        // home.
        backend.server.temporaryPasswords.add(user.id)
        val onboarding = logIn(user.email)
        val form = DataBindingUtil.getBinding<LoginFormBinding>(
            await { shown(onboarding) as? ChangePasswordFragment }.requireView())!!

        form.oldPasswordInput.setText("secret")
        form.newPasswordInput.setText("a-new-secret")
        // The new password and its repeat match, so the form's repeat check passes and the change
        // goes to the server.
        form.repeatPasswordInput.setText("a-new-secret")
        form.actionButton.performClick()

        assertEquals(HomeActivity::class.java.name, await { shadowOf(onboarding).nextStartedActivity }.component?.className)
        // The server's user record now holds the new password, its temporary mark is cleared, and
        // the app no longer flags an enforced change.
        assertEquals("a-new-secret", backend.server.users[user.email]!!.password)
        assertFalse(user.id in backend.server.temporaryPasswords)
        assertFalse(container.appPreferences.get().isPasswordChangeEnforced())
    }

    /**
     * The fragment currently in the onboarding container, or null before the first one is
     * committed.
     */
    private fun shown(activity: OnBoardingActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(activity.binding.fragmentContainer.id)

    /** Runs the main looper until [value] gives something (the login's calls run on other threads). */
    private fun <T> await(value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            // Runs every task posted to the main looper, where the background calls hand back
            // their results.
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            // A short pause lets the worker threads make progress before the next poll; after 60 s
            // the AssertionError fails the test.
            Thread.sleep(25)
        }
        throw AssertionError("nothing came within 60 s")
    }

    companion object {
        /**
         * This class has its own loopback address, which differs from the other test classes'
         * servers.
         */
        val backend = AppBackend("127.0.17.1")

        @BeforeClass @JvmStatic
        fun startTheServer() = backend.start()

        @AfterClass @JvmStatic
        fun stopTheServer() = backend.stop()
    }
}
