package app.onboarding

import android.os.Looper
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding.DualActionBinding
import app.databinding.FragmentOnBoardingDomainInputBinding
import app.databinding.PostEditorBinding
import app.timeline.AppBackend
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.feature.onboard.OnBoardingActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import start.StartApp

/**
 * The login form's forgotten-password link opens the reset screen, which asks the server for the reset mail of
 * the name typed (an empty name gets the app's message) and goes back to the login form; a domain whose host
 * does not answer gets the login's error.
 */
@RunWith(RobolectricTestRunner::class)
class PasswordResetTest {

    /** From the start (no stored session) through the welcome screen and the domain input [domain] to the login form. */
    private fun openLoginForm(domain: String): Pair<OnBoardingActivity, PostEditorBinding> {
        val onboarding = StartApp.launch() as OnBoardingActivity
        DataBindingUtil.getBinding<DualActionBinding>(await { shown(onboarding) as? WelcomeFragment }.requireView())!!
            .secondaryButton.performClick()
        val input = DataBindingUtil.getBinding<FragmentOnBoardingDomainInputBinding>(
            await { shown(onboarding) as? DomainInputFragment }.requireView())!!
        input.domainInput.setText(domain)
        input.submitButton.performClick()
        return onboarding to DataBindingUtil.getBinding<PostEditorBinding>(
            await { shown(onboarding) as? OnBoardingLoginFragment }.requireView())!!
    }

    @Test
    fun aResetAskedForFromTheLoginFormReachesTheServer() {
        val user = backend.server.addUser("hal@example.com", "secret")
        val (onboarding, form) = openLoginForm(backend.domain)
        form.resetPasswordButton.performClick()
        val reset = await { shown(onboarding) as? OtpFragment }.requireView()

        reset.findViewById<android.view.View>(R.id.reset_password_button)!!.performClick()
        assertEquals(onboarding.getString(R.string.please_fill_fields), await { ShadowToast.getTextOfLatestToast() })

        reset.findViewById<EditText>(R.id.reset_password_username_input)!!.setText(user.email)
        reset.findViewById<android.view.View>(R.id.reset_password_button)!!.performClick()
        await { shown(onboarding) as? OnBoardingLoginFragment }
        assertEquals(onboarding.getString(R.string.onboarding_reset_password_sent), ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(user.id), backend.server.passwordResets.toList())
    }

    @Test
    fun aHostThatDoesNotAnswerGivesTheLoginsError() {
        val (onboarding, form) = openLoginForm(DEAD_HOST)
        form.loginUsernameInput.setText("ida@example.com")
        form.loginPasswordInput.setText("secret")
        form.loginButton.performClick()
        // The client turns the failed connection into an answer that the login does not know: its own message.
        val error = await { form.loginErrorTextView.takeIf { it.visibility == android.view.View.VISIBLE }?.text?.toString() }
        assertEquals(onboarding.getString(R.string.login_rejected), error)
        assertEquals(DEAD_HOST, onboarding.sharedPrefsStorage.domain)
    }

    private fun shown(activity: OnBoardingActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(activity.binding.fragmentContainer.id)

    /** Runs the main looper until [value] gives something (the calls run on other threads). */
    private fun <T> await(value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("nothing came within 60 s")
    }

    companion object {
        val backend = AppBackend("127.0.23.50")

        /** A loopback address where nothing listens. */
        const val DEAD_HOST = "127.0.23.51"

        @BeforeClass @JvmStatic
        fun startTheServer() = backend.start()

        @AfterClass @JvmStatic
        fun stopTheServer() = backend.stop()
    }
}
