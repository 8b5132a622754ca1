/*
 * Runs the worker three times through one WorkManager set up by hand, so the order of the runs
 * matters: preferences, the crash list and the server's response queue all carry over from one run
 * to the next. The first run, on another domain, must fail without reaching the server. The second
 * gets a 500 and must still succeed, record one exception, and leave no notification and no file.
 * The third gets a zip and must unpack both entries into the cache directory. The closing count of
 * two requests shows that the first run sent none.
 */
package com.quaranix.messenger.android.io.workmanager

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.chat.AppPreferences
import cleanup.SyncTrigger
import com.quaranix.messenger.android.feature.lorlavio.LorlaVioWorker
import com.quaranix.messenger.android.io.network.UnsuccessfulRequestException
import crash.CrashProxy
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.util.UUID
import java.util.concurrent.Executors
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The culture-cards worker, built by the app's worker factory and run by WorkManager. The setting
 * culture_cards_host points its download at a local server, which the factory's client trusts, so the app's own
 * WorkManager set-up is not started here (a plain Application).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppWorkerFactoryTest {

    /**
     * The subject alternative name is the loopback address itself, so the client's hostname check
     * for that address matches this certificate.
     */
    private val certificate = HeldCertificate.Builder().addSubjectAlternativeName(HOST).build()
    /**
     * The second argument of useHttps is false, so the server speaks TLS directly instead of
     * expecting a proxy tunnel.
     */
    private val server = MockWebServer().apply {
        useHttps(HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), false)
    }
    /**
     * Filled by the crash proxy and never cleared between runs: it holds one exception after the
     * 500 run and still one after the zip run.
     */
    private val recorded = mutableListOf<Throwable>()

    @After
    fun tearDown() {
        server.shutdown()
        // System properties are JVM-wide, so this one is cleared for any later test in the same
        // process.
        System.clearProperty("culture_cards_host")
    }

    @Test
    fun theCultureCardsAreDownloadedAndUnpackedAndAFailedDownloadIsRecorded() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val prefs = AppPreferences(PreferenceManager.getDefaultSharedPreferences(context), context.resources, Json)
        // Only the host goes into the property, so the server listens on the default HTTPS port.
        server.start(InetAddress.getByName(HOST), 443)
        System.setProperty("culture_cards_host", HOST)
        // No platform certificates are added, so this client trusts only the server's own
        // certificate.
        val trust = HandshakeCertificates.Builder().addTrustedCertificate(certificate.certificate).build()
        val client = OkHttpClient.Builder().sslSocketFactory(trust.sslSocketFactory(), trust.trustManager).build()
        val crashes = object : CrashProxy {
            override fun log(message: String) {}
            override fun recordException(throwable: Throwable) { recorded += throwable }
            override fun addFailedRequestPath(path: String) {}
        }
        // Initialized before getInstance, as manual WorkManager set-up requires; both executors
        // are single threads apart from the main looper.
        WorkManager.initialize(context, Configuration.Builder()
            .setWorkerFactory(AppWorkerFactory(prefs, client, crashes, object : SyncTrigger {}))
            .setExecutor(Executors.newSingleThreadExecutor()).setTaskExecutor(Executors.newSingleThreadExecutor()).build())
        val workManager = WorkManager.getInstance(context)

        // Off the one domain that the cards are for, the run fails before any download.
        prefs.setLoggedIn(true)
        prefs.setDomain("other.example")
        assertEquals(WorkInfo.State.FAILED, run(workManager))
        // Set back here and kept for the two remaining runs.
        prefs.setDomain("core.fabrikam.example")
        // A refused download is recorded and ends the run before any reminder.
        server.enqueue(MockResponse().setResponseCode(500))
        assertEquals(WorkInfo.State.SUCCEEDED, run(workManager))
        assertTrue(recorded.single() is UnsuccessfulRequestException)
        assertEquals(0, shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.size)
        assertTrue(!File(context.cacheDir, "agile.jpg").exists())

        server.enqueue(MockResponse().setBody(Buffer().write(zipOf("agile.jpg", "trust.jpg"))))
        assertEquals(WorkInfo.State.SUCCEEDED, run(workManager))
        // Still one: the successful zip run recorded nothing new.
        assertEquals(1, recorded.size)
        assertTrue(File(context.cacheDir, "agile.jpg").exists() && File(context.cacheDir, "trust.jpg").exists())
        // The first request taken is the 500 run's; the second, the zip run's, is the one whose
        // path is checked.
        server.takeRequest()
        assertTrue(server.takeRequest().path!!.endsWith("/download"))
        assertEquals(2, server.requestCount)
    }

    /**
     * A fresh request on each call, so every run has its own id to poll.
     */
    private fun run(workManager: WorkManager): WorkInfo.State {
        val request = OneTimeWorkRequestBuilder<LorlaVioWorker>().build()
        workManager.enqueue(request)
        return awaitFinished(workManager, request.id)
    }

    private fun awaitFinished(workManager: WorkManager, id: UUID): WorkInfo.State {
        // Polls for up to 60 seconds; isFinished is true for succeeded, failed and cancelled work.
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            // Idled on each pass so that anything the work posts to the main thread gets to run.
            shadowOf(Looper.getMainLooper()).idle()
            val state = workManager.getWorkInfoById(id).get()!!.state
            if (state.isFinished) return state
            Thread.sleep(50)
        }
        error("the work did not finish")
    }

    private fun zipOf(vararg names: String): ByteArray {
        val bytes = ByteArrayOutputStream()
        // use closes the zip stream, which writes the archive's central directory before
        // toByteArray reads the bytes; each entry holds the bytes 1, 2, 3.
        ZipOutputStream(bytes).use { zip ->
            names.forEach { zip.putNextEntry(ZipEntry(it)); zip.write(byteArrayOf(1, 2, 3)); zip.closeEntry() }
        }
        return bytes.toByteArray()
    }

    private companion object {
        /**
         * One loopback address serves as the bind address, the certificate's name and the host
         * property.
         */
        const val HOST = "127.0.17.101"
    }
}
