/*
 * Checks that a sign-in provider the server lists appears as a row in the login form's provider
 * list and that clicking the row starts WebLoginActivity at that provider's URL. The test goes
 * through the welcome screen and the domain input to the login form, then waits for the list to
 * lay out its first row.
 */
package app.onboarding

import android.os.Looper
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding.AuthProviderBinding
import app.databinding.DualActionBinding
import app.databinding.FragmentOnBoardingDomainInputBinding
import app.databinding.PostEditorBinding
import app.timeline.AppBackend
import com.quaranix.messenger.android.feature.onboard.OnBoardingActivity
import com.quaranix.messenger.android.feature.onboard.weblogin.WebLoginActivity
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.StartApp

/** The login screen lists the domain's sign-in providers; a provider's row opens the web login at its page. */
@RunWith(RobolectricTestRunner::class)
class SsoProviderLoginTest {

    @Test
    fun aProviderRowOpensTheWebLoginAtTheProvidersPage() {
        // The first value is the provider's display name and the second its key, which becomes the
        // last segment of the login URL.
        backend.server.authProviders.add("Example SSO" to "example-sso")
        val onboarding = StartApp.launch() as OnBoardingActivity
        val welcome = await { shown(onboarding) as? WelcomeFragment }
        DataBindingUtil.getBinding<DualActionBinding>(welcome.requireView())!!.secondaryButton.performClick()
        val domainInput = await { shown(onboarding) as? DomainInputFragment }
        val domain = DataBindingUtil.getBinding<FragmentOnBoardingDomainInputBinding>(domainInput.requireView())!!
        domain.domainInput.setText(backend.domain)
        domain.submitButton.performClick()
        val login = await { shown(onboarding) as? OnBoardingLoginFragment }
        val providers = DataBindingUtil.getBinding<PostEditorBinding>(login.requireView())!!.authProviders

        // A RecyclerView has no child views until it has been laid out, so findViewByPosition
        // returns null and await keeps polling.
        val row = await { providers.layoutManager?.findViewByPosition(0) }
        DataBindingUtil.getBinding<AuthProviderBinding>(row)!!.authProviderButton.performClick()

        val next = await { shadowOf(onboarding).nextStartedActivity }
        assertEquals(WebLoginActivity::class.java.name, next.component?.className)
        assertEquals("https://${backend.domain}/web/sso/example-sso", next.getStringExtra(WebLoginActivity.EXTRA_LOGIN_URL))
    }

    private fun shown(activity: OnBoardingActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(activity.binding.fragmentContainer.id)

    /** Runs the main looper (and its frames) until [value] gives something; the loads run on other threads. */
    private fun <T> await(value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            // idleFor advances the main looper's clock by 20 ms and runs the tasks due in that
            // span, so delayed frame work such as the list's layout also runs, which a plain idle
            // would not do.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            value()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("nothing came within 60 s")
    }

    companion object {
        /**
         * This class has its own loopback address, so its server does not clash with the other
         * test classes' servers.
         */
        val backend = AppBackend("127.0.17.201")

        @BeforeClass @JvmStatic
        fun startTheServer() = backend.start()

        @AfterClass @JvmStatic
        fun stopTheServer() = backend.stop()
    }
}
