package com.quaranix.messenger.android.io.network

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.di.ServiceContainer
import app.model2.TimeTrackingEntity
import app.persistence.TimeTrackingDao
import app.timeline.AppBackend
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.io.model.send.AnalyticsContextType
import com.quaranix.messenger.android.io.model.send.AnalyticsEventType
import java.time.Instant
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The analytics upload: the application's start check schedules it while the server's analytics are on (and
 * cancels it when they are off); run by the app's WorkManager, it sends what was tracked to the server.
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsTrackingWorkerTest {

    @Test
    fun theStartCheckSchedulesTheUploadThatSendsWhatWasTracked() {
        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        val c = app.generatedComponent() as ServiceContainer
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        val user = backend.server.addUser("ada${System.nanoTime()}@example.com", "secret")
        backend.server.features["analytics"] = true
        offMain {
            // The session that the app's activity tracking opened.
            backend.signIn(c, user).analyticsSessionId = "session-1"
            val tracker = c.createSyncRepository()
            tracker.saveAnalyticsEvent("wiki-1", 1_000, 5_000, AnalyticsEventType.WIKI_ARTICLE, AnalyticsContextType.STANDALONE)
            tracker.saveAnalyticsEvent("page-1", 2_000, 6_000, AnalyticsEventType.PAGE, null)
            assertEquals(listOf("session-1", "session-1"), runBlocking { tracker.dao.fetchAllPendingAnalytics() }.map { it.session })
            (c.noteDao.get() as TimeTrackingDao).insert(TimeTrackingEntity(1_000, 9_000, 0))
        }
        val workManager = WorkManager.getInstance(app)

        // The application's start check, as onCreate runs it for a signed-in user.
        app.permissionManager.checkPermissions { app.appDelegate.onPermissionResult() }
        await { workManager.getWorkInfosForUniqueWork("TimeTrackingWorker").get().singleOrNull()
            ?.takeIf { it.state == WorkInfo.State.ENQUEUED } }

        val request = OneTimeWorkRequestBuilder<AnalyticsTrackingWorker>().build()
        workManager.enqueue(request)
        await { workManager.getWorkInfoById(request.id).get()?.state?.takeIf { it.isFinished } }
        await { backend.server.analytics["entity-visited"]?.takeIf { backend.server.analytics["user-reached"] != null } }
        assertEquals(listOf("wiki-1"), backend.server.analytics["user-reached"])
        assertEquals(listOf("page-1"), backend.server.analytics["entity-visited"])
        assertEquals(listOf(Instant.ofEpochMilli(1_000).toString()), backend.server.analytics["user-activity"])

        // Analytics switched off on the server: the next start check cancels the upload.
        backend.server.features["analytics"] = false
        app.permissionManager.checkPermissions { app.appDelegate.onPermissionResult() }
        await { workManager.getWorkInfosForUniqueWork("TimeTrackingWorker").get().single()
            .takeIf { it.state == WorkInfo.State.CANCELLED } }
    }

    /** Room and the network refuse the main thread: the test's own calls run on another. */
    private fun <T> offMain(block: () -> T): T {
        var result: Result<T>? = null
        thread { result = runCatching(block) }.join()
        return result!!.getOrThrow()
    }

    /** Runs the main looper until [value] gives something (the work and the uploads run on other threads). */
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
        /** The stand-in on its own loopback address, the domain the user types. */
        val backend = AppBackend("127.0.17.102")

        @BeforeClass @JvmStatic
        fun startTheServer() = backend.start()

        @AfterClass @JvmStatic
        fun stopTheServer() = backend.stop()
    }
}
