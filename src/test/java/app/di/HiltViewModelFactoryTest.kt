package app.di

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import app.persistence.MultiHandler
import com.quaranix.messenger.android.feature.home.news.FeedsViewModel
import com.quaranix.messenger.android.feature.home.news.NewsFeedsFragment
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * A Hilt screen gets its injected view model through Hilt's view-model factory: the news feeds tab
 * (NewsFeedsFragment, a HiltBaseFragment) asks for its FeedsViewModel, which the activity component's
 * keys name and the view-model component's map builds from the app component and the tab's arguments.
 */
@RunWith(RobolectricTestRunner::class)
class HiltViewModelFactoryTest {

    /** The host screen as Hilt's activity component manager hands it out: a ScopedComponent of the app's component. */
    class HostActivity : FragmentActivity(), GeneratedComponentManager<Any> {
        private val component by lazy {
            val app = (application as GeneratedComponentManager<*>).generatedComponent() as ServiceContainer
            ScopedComponent(app, ServiceModule2(app), MultiHandler(0))
        }

        override fun generatedComponent(): Any = component
    }

    @Test
    fun theFeedsTabGetsItsInjectedViewModelFromTheHiltFactory() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val tab = NewsFeedsFragment().apply { arguments = bundleOf("senderId" to "s1", "senderName" to "Ada") }
        activity.supportFragmentManager.beginTransaction().add(tab, "feeds").setMaxLifecycle(tab, Lifecycle.State.CREATED).commitNow()

        val viewModel = tab.viewModel
        assertEquals("s1", viewModel.senderId)
        assertEquals("Ada", viewModel.senderName)
        assertSame(viewModel, ViewModelProvider(tab)[FeedsViewModel::class.java])
    }
}
