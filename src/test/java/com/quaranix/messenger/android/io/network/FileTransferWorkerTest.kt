package com.quaranix.messenger.android.io.network

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceContainer
import app.model2.Attachment
import app.sync.AttachmentManager
import app.timeline.AppBackend
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.io.model.receive.AttachmentStorage
import java.io.File
import kotlin.concurrent.thread
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import app.sync.ConnectedState

/**
 * A chat attachment's download in a web session, as the attachment view asks the attachment manager for it: the
 * app's WorkManager runs the file transfer (built by the app's worker factory), which fetches the file from the
 * server stand-in into the cache, where the view finds it.
 */
@RunWith(RobolectricTestRunner::class)
class FileTransferWorkerTest {

    @Test
    fun aChatAttachmentIsDownloadedIntoTheCache() {
        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        val c = app.generatedComponent() as ServiceContainer
        // The device is online (the transfer waits for a validated connection).
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
        val ada = backend.server.addUser("ada${System.nanoTime()}@example.com", "secret")
        val channel = backend.server.channels.add("Plans", ada.id, emptyList())
        val bytes = "the plan".toByteArray()
        val file = backend.server.attachments.add(channel.id, "plan.txt", "text/plain", bytes)
        // A web session: the login's session cookie (and its CSRF token) sign the app's requests.
        val prefs = c.appPreferences.get()
        prefs.setDomain(backend.domain)
        prefs.preferences.getString("api_context", "web").set("web")
        offMain {
            c.onboardApi.get().webLogin(ada.email, ada.password).blockingGet()
            prefs.setCsrfToken(c.onboardApi.get().getCsrfToken().execute().body()!!.token!!)
        }
        prefs.setUserId(ada.id)
        prefs.setLoggedIn(true)

        val attachment = Attachment("local-1", file.id, channel.id, "plan.txt", "text/plain",
            downloadUrl = "/web/message-channels/${channel.id}/attachments/${file.id}", storage = AttachmentStorage.LOCAL_BLOB_STORAGE)
        val manager = c.attachmentManagerProvider.get()
        var state: Any? = null
        manager.download(attachment)
        manager.transferStatus(attachment).observeForever { state = it }

        val cached = File(manager.buildCachePath(attachment))
        await { cached.takeIf { it.exists() && it.length() == bytes.size.toLong() } }
        assertArrayEquals(bytes, cached.readBytes())
        await { (state as? ConnectedState) }
    }

    /** Room and the network refuse the main thread: the test's own calls run on another. */
    private fun <T> offMain(block: () -> T): T {
        var result: Result<T>? = null
        thread { result = runCatching(block) }.join()
        return result!!.getOrThrow()
    }

    /** Runs the main looper until [value] gives something (the work runs on WorkManager's threads). */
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
        val backend = AppBackend("127.0.16.104")

        @BeforeClass @JvmStatic
        fun startTheServer() = backend.start()

        @AfterClass @JvmStatic
        fun stopTheServer() = backend.stop()
    }
}
