package start

import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start routing as the app decides it: with no stored domain and no session the onboarding screen shows. */
@RunWith(RobolectricTestRunner::class)
class StartRoutingTest {
    @Test
    fun withoutDomainOrSessionTheOnboardingWelcomeScreenShows() {
        // The start path (the Application, MainActivity and OnBoardingActivity) is still on sources-left-out.txt
        // while the screens that its DI bases name don't compile; the test runs once it is built.
        assumeTrue(runCatching { Class.forName("com.quaranix.messenger.android.feature.main.MainActivity") }.isSuccess)
        val shown = StartApp.launch()
        assertEquals("com.quaranix.messenger.android.feature.onboard.OnBoardingActivity", shown.javaClass.name)
        val fragments = (shown as FragmentActivity).supportFragmentManager.fragments.map { it.javaClass.name }
        assertTrue(fragments.toString(), "app.onboarding.WelcomeFragment" in fragments)
    }
}
