package start

import com.quaranix.messenger.android.feature.onboard.OnBoardingActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start's routing as MainActivity decides it: with no stored domain or session it leads to onboarding. */
@RunWith(RobolectricTestRunner::class)
class StartRoutingTest {
    @Test
    fun withNoStoredSessionTheStartLeadsToOnboarding() {
        assertEquals(OnBoardingActivity::class.java, StartApp.launch().javaClass)
    }
}
