package app.di

import android.app.Application
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.room.Room
import app.persistence.MultiHandler
import com.quaranix.messenger.android.feature.home.news.FeedsViewModel
import com.quaranix.messenger.android.feature.home.news.NewsFeedsFragment
import com.quaranix.messenger.android.io.persistence.CoyoDatabase
import crash.CrashProxy
import dagger.internal.DoubleCheck
import dagger.hilt.internal.GeneratedComponentManager
import model.response.DashboardOrderResponseItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import session.SharedDataStore

/**
 * A Hilt screen gets its injected view model through Hilt's view-model factory: the news feeds tab
 * (NewsFeedsFragment, a HiltBaseFragment) asks for its FeedsViewModel, which the activity component's
 * keys name and the view-model component's map builds from the app component and the tab's arguments.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltViewModelFactoryTest.HostApplication::class)
class HiltViewModelFactoryTest {

    /**
     * The application holds the app component, as the manifest's Application will (it does not start in tests
     * yet). What that start makes usable stands in here as in the other tests: crash reports (Crashlytics needs
     * Firebase's set-up), the database (SQLCipher has no JVM library) and Koin's session store.
     */
    class HostApplication : Application(), GeneratedComponentManager<Any> {
        val container by lazy {
            ServiceContainer.create(this).also {
                val instance = DoubleCheck::class.java.getDeclaredField("instance").apply { isAccessible = true }
                instance.set(it.crashProxy, NoCrashes)
                instance.set(it.database, Room.inMemoryDatabaseBuilder(this, CoyoDatabase::class.java).allowMainThreadQueries().build())
            }
        }

        override fun generatedComponent(): Any = container
    }

    /** The host screen as Hilt's activity component manager hands it out: its component is a ScopedComponent. */
    class HostActivity : FragmentActivity(), GeneratedComponentManager<Any> {
        private val component by lazy {
            val app = (application as HostApplication).container
            ScopedComponent(app, ServiceModule2(app), MultiHandler(0))
        }

        override fun generatedComponent(): Any = component
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theFeedsTabGetsItsInjectedViewModelFromTheHiltFactory() {
        startKoin { modules(module { single<SharedDataStore> { NoStore } }) }
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val tab = NewsFeedsFragment().apply { arguments = bundleOf("senderId" to "s1", "senderName" to "Ada") }
        activity.supportFragmentManager.beginTransaction().add(tab, "feeds").setMaxLifecycle(tab, Lifecycle.State.CREATED).commitNow()

        val viewModel = tab.viewModel
        assertEquals("s1", viewModel.senderId)
        assertEquals("Ada", viewModel.senderName)
        assertSame(viewModel, ViewModelProvider(tab)[FeedsViewModel::class.java])
    }

    private object NoCrashes : CrashProxy {
        override fun log(message: String) {}
        override fun recordException(throwable: Throwable) {}
        override fun addFailedRequestPath(path: String) {}
    }

    private object NoStore : SharedDataStore {
        override suspend fun saveSession(domain: String, accessToken: String?, csrfToken: String?,
                                         cookies: List<String>, userId: String?, isApiContext: Boolean) {}
        override suspend fun getDomain(): String? = null
        override suspend fun getAccessToken(): String? = null
        override suspend fun getCsrfToken(): String? = null
        override suspend fun getCookies(): List<String>? = null
        override suspend fun clearSession() = true
        override suspend fun isApiContext() = true
        override suspend fun getDashboardOrder() = emptyList<DashboardOrderResponseItem>()
        override suspend fun getUserId(): String? = null
        override suspend fun updateFlag(value: Boolean) {}
        override suspend fun saveDashboardOrder(items: List<DashboardOrderResponseItem>) {}
        override suspend fun setDomain(value: String) {}
    }
}
